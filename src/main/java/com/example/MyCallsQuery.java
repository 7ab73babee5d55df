/*
 * Describes one paged GraphQL query for the caller's calls and turns its JSON response into a tree
 * of value objects. MyCallsQuery holds the page and pageLimit variables and exposes the query
 * text, id and name. It hands parsing to Apollo's response parser, which drives Data.Mapper. Each
 * Mapper reads its object's fields from a ResponseReader by position in its class's
 * $responseFields table and passes nested objects to child mappers it creates once and reuses.
 * Each value class writes itself back through a marshaller that uses the same table, and caches
 * its toString text and hash code after first use.
 */
package com.example;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.example.type.AccountRole;
import com.example.type.AccountStatus;
import com.example.type.AccountSubscriptionStatus;
import com.example.type.AccountType;
import com.example.type.CallStatus;
import com.example.type.CustomType;
import com.example.type.Gender;
import com.example.type.ParticipantRole;
import com.example.type.ParticipantStatus;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Typed with Data for both the raw and the wrapped data, so wrapData has nothing to convert.
 * Variables supplies the two request variables to the request-body composer.
 */
public final class MyCallsQuery implements Query<MyCallsQuery.Data, MyCallsQuery.Data, MyCallsQuery.Variables> {
  /**
   * Constant returned unchanged by operationId() for every instance, whatever page or pageLimit
   * the instance was built with.
   */
  public static final String OPERATION_ID = "b39395eb6ba7c9c796330df825b9d067bf04bd48d75067360e762ed8b7efc28f";
  
  /**
   * Query text, minified once when the class loads, asking for one page of myCalls with $page and
   * $pageLimit as required Int variables. Each selected field has an entry in the matching
   * $responseFields table below, and the two inline fragments on profile are what Profile.Mapper
   * chooses between. A change to this selection needs the matching change in the tables, fields,
   * constructors and mappers, or they fall out of step with what the server returns.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query myCalls($page: Int!, $pageLimit: Int!) {\n"
        + "  myCalls(page: $page, pageLimit: $pageLimit) {\n"
        + "    __typename\n"
        + "    totalCount\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      hasNextPage\n"
        + "      hasPreviousPage\n"
        + "      nextPage\n"
        + "    }\n"
        + "    nodes {\n"
        + "      __typename\n"
        + "      id\n"
        + "      duration\n"
        + "      room\n"
        + "      requestTime\n"
        + "      startTime\n"
        + "      endTime\n"
        + "      status\n"
        + "      participants {\n"
        + "        __typename\n"
        + "        id\n"
        + "        account {\n"
        + "          __typename\n"
        + "          id\n"
        + "          email\n"
        + "          accountStatus\n"
        + "          subscriptionStatus\n"
        + "          role\n"
        + "          createdAt\n"
        + "          phoneNumber\n"
        + "          profileImage\n"
        + "          profile {\n"
        + "            __typename\n"
        + "            ... on ClientProfile {\n"
        + "              id\n"
        + "              type\n"
        + "              name\n"
        + "              lastname\n"
        + "              birthday\n"
        + "              sex\n"
        + "            }\n"
        + "            ... on DoctorProfile {\n"
        + "              id\n"
        + "              name\n"
        + "              lastname\n"
        + "              sex\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "        role\n"
        + "        status\n"
        + "        joinTime\n"
        + "      }\n"
        + "      review {\n"
        + "        __typename\n"
        + "        rating\n"
        + "        description\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );
  
  /**
   * One shared name object returned by name(); the string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "myCalls";
    }
  };
  
  /**
   * Built once in the constructor and returned as is by variables(). It is the query's only
   * per-instance state, so two queries with the same page and pageLimit carry equal values.
   */
  private final MyCallsQuery.Variables variables;
  
  /**
   * Wraps the two ints in a Variables object. No range check is applied, so zero or negative
   * values reach the server unchanged.
   */
  public MyCallsQuery(final int page, final int pageLimit) {
    variables = new MyCallsQuery.Variables(page, pageLimit);
  }
  
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  @Override
  public MyCallsQuery.Variables variables() {
    return variables;
  }
  
  /**
   * Returns a new Data.Mapper on each call. Its field initialiser creates a MyCalls.Mapper, which
   * creates the nested mappers in turn, so one call builds the whole mapper chain.
   */
  @Override
  public ResponseFieldMapper<MyCallsQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }
  
  /**
   * Alternative to the constructor. Fields left unset on the builder reach the query as 0.
   */
  public static MyCallsQuery.Builder builder() {
    return new MyCallsQuery.Builder();
  }
  
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  /**
   * The other three parse overloads end here. This query object is passed along so the parser can
   * obtain its mapper, and scalarTypeAdapters decides how the DATE and DATETIME values are turned
   * into Java objects.
   */
  @Override
  public Response<MyCallsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  @Override
  public Response<MyCallsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  @Override
  public Response<MyCallsQuery.Data> parse(final BufferedSource source) throws
      IOException {
    // Delegates with ScalarTypeAdapters.DEFAULT, so the custom date fields are decoded only by the
    // default adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  public Response<MyCallsQuery.Data> parse(final ByteString byteString) throws
      IOException {
    // Same default-adapter fallback as above, reached through the ByteString path.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument overload with autoPersistQueries false and withQueryDocument
    // true, which by those parameter names means the query text is sent in full.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }
  
  @Override
  public ByteString composeRequestBody() {
    // Same fixed flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes the caller's choices straight through. The two shorter overloads fix them at false
    // and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  @Override
  public String operationId() {
    return OPERATION_ID;
  }
  
  /**
   * Identity: the raw and the wrapped data types are both Data.
   */
  @Override
  public MyCallsQuery.Data wrapData(final MyCallsQuery.Data data) {
    return data;
  }
  
  /**
   * Holds the two request variables in two forms: plain int fields for the accessors and the
   * marshaller, and an ordered name-to-value map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps page before pageLimit, so the map iterates in the order the
     * constructor inserts them. Marking it transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    private final int page;
    
    private final int pageLimit;
    
    /**
     * Package-private, so code outside this package gets variables through MyCallsQuery or its
     * Builder. The ints are autoboxed to Integer when put into the map.
     */
    Variables(final int page, final int pageLimit) {
      this.page = page;
      this.pageLimit = pageLimit;
      this.valueMap.put("page", page);
      this.valueMap.put("pageLimit", pageLimit);
    }
    
    public int page() {
      return page;
    }
    
    public int pageLimit() {
      return pageLimit;
    }
    
    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the map, so callers cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
    
    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables under the names QUERY_DOCUMENT declares for $page and $pageLimit.
      // Renaming either side alone would leave a required Int! variable without a value.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("page", page);
          writer.writeInt("pageLimit", pageLimit);
        }
      };
    }
  }
  
  /**
   * Root of the response tree. It wraps the single myCalls object, which the constructor requires
   * to be non-null.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, for myCalls. Its argument map binds the field's page and pageLimit arguments to
     * the operation variables of the same names (kind Variable), so the values come from Variables
     * rather than being written into the field. The false flag marks the field as not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("myCalls", "myCalls", new UnmodifiableMapBuilder<String, Object>(2).put("page", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "page").build()).put("pageLimit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "pageLimit").build()).build(), false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final MyCalls myCalls;
    
    /**
     * This field and the two below cache toString and hashCode. They are transient so they are not
     * serialized, and volatile so a value stored by one thread is visible to others. The separate
     * $hashCodeMemoized flag is needed because 0 is a legal hash and cannot mark a value that has
     * not been computed.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(final MyCalls myCalls) {
      // Rejecting null here lets equals, hashCode and the marshaller call myCalls without null
      // checks.
      this.myCalls = Utils.checkNotNull(myCalls, "myCalls == null");
    }
    
    public MyCalls myCalls() {
      return myCalls;
    }
    
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          // Writes myCalls under the field at index 0. The object's contents come from MyCalls'
          // own marshaller.
          writer.writeObject($responseFields[0], myCalls.marshaller());
        }
      };
    }
    
    @Override
    public String toString() {
      // Built on the first call and reused afterwards, so the nested objects' toString runs once
      // per Data instance. Two threads racing here both build the same text.
      if ($toString == null) {
        $toString = "Data{"
          + "myCalls=" + myCalls
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equality is structural and delegated to myCalls. The instanceof test also makes a null
        // argument return false.
        return (this.myCalls.equals(that.myCalls));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Starts h at 1, multiplies by 1000003 and XORs in the field's hash. For a myCalls hash of
      // 5, h becomes 1000003 and then 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= myCalls.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Reads the myCalls object through a MyCalls.Mapper that is created with this mapper and
     * reused on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final MyCalls.Mapper myCallsFieldMapper = new MyCalls.Mapper();
      
      @Override
      public Data map(final ResponseReader reader) {
        // readObject gives a nested reader to the callback for the object's fields. A null myCalls
        // in the response reaches the Data constructor and fails its null check.
        final MyCalls myCalls = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<MyCalls>() {
          @Override
          public MyCalls read(final ResponseReader reader) {
            return myCallsFieldMapper.map(reader);
          }
        });
        return new Data(myCalls);
      }
    }
  }
  
  /**
   * One page of results: the total count across pages, the paging info and the list of call nodes
   * on this page.
   */
  public static class MyCalls {
    /**
     * Positions 0 to 3 are shared by the marshaller and the Mapper, so reordering entries means
     * changing both. All four fields are flagged as not optional, which matches the constructor's
     * null checks on the three object fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final int totalCount;
    
    final PageInfo pageInfo;
    
    final List<Node> nodes;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * totalCount is a primitive and cannot be null, so only the three reference fields are
     * checked.
     */
    public MyCalls(final String __typename, final int totalCount, final PageInfo pageInfo,
        final List<Node> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }
    
    public String __typename() {
      return __typename;
    }
    
    public int totalCount() {
      return totalCount;
    }
    
    public PageInfo pageInfo() {
      return pageInfo;
    }
    
    public List<Node> nodes() {
      return nodes;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalCount);
          writer.writeObject($responseFields[2], pageInfo.marshaller());
          // Writes nodes as a list whose elements are each written through that node's own
          // marshaller. ListWriter receives a raw List, so the loop casts it back to List<Node>.
          writer.writeList($responseFields[3], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
              for (final Node item : (List<Node>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached like Data's. The text includes every node, so a large page gives a
        // long string.
        $toString = "MyCalls{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MyCalls) {
        MyCalls that = (MyCalls) o;
        // Compares every field. nodes uses List.equals, which depends on order, so the same nodes
        // in another order make two pages unequal.
        return (this.__typename.equals(that.__typename))
         && (this.totalCount == that.totalCount)
         && (this.pageInfo.equals(that.pageInfo))
         && (this.nodes.equals(that.nodes));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // The same multiply-then-XOR chain as Data, run once per field in declaration order.
      // totalCount is XORed in directly as an int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Holds one PageInfo.Mapper and one Node.Mapper. The node mapper is reused for every element
     * of the nodes list.
     */
    public static final class Mapper implements ResponseFieldMapper<MyCalls> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();
      
      final Node.Mapper nodeFieldMapper = new Node.Mapper();
      
      @Override
      public MyCalls map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int totalCount = reader.readInt($responseFields[1]);
        // Maps the pageInfo object through the held PageInfo.Mapper.
        final PageInfo pageInfo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(final ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // The ListReader is called once per list element. Each element is read as an object and
        // mapped to a Node by nodeFieldMapper.
        final List<Node> nodes = reader.readList($responseFields[3], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(final ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(final ResponseReader reader) {
                return nodeFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments go in the order the constructor declares them, and the constructor rejects a
        // null __typename, pageInfo or nodes.
        return new MyCalls(__typename, totalCount, pageInfo, nodes);
      }
    }
  }
  
  /**
   * Paging state for the current page. The three values other than __typename are optional, so
   * they are held boxed and an absent value stays null.
   */
  public static class PageInfo {
    /**
     * Fields 1 to 3 carry true as their optional flag, unlike __typename, which is why the class
     * uses Boolean and Integer rather than primitives.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasPreviousPage", "hasPreviousPage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("nextPage", "nextPage", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final Boolean hasNextPage;
    
    final Boolean hasPreviousPage;
    
    final Integer nextPage;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public PageInfo(final String __typename, final Boolean hasNextPage,
        final Boolean hasPreviousPage, final Integer nextPage) {
      // Only __typename is required. The other three are stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasNextPage = hasNextPage;
      this.hasPreviousPage = hasPreviousPage;
      this.nextPage = nextPage;
    }
    
    public String __typename() {
      return __typename;
    }
    
    public Boolean hasNextPage() {
      return hasNextPage;
    }
    
    public Boolean hasPreviousPage() {
      return hasPreviousPage;
    }
    
    public Integer nextPage() {
      return nextPage;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The boxed values are handed to the writer as is, so a null flag or nextPage is written
          // as null.
          writer.writeBoolean($responseFields[1], hasNextPage);
          writer.writeBoolean($responseFields[2], hasPreviousPage);
          writer.writeInt($responseFields[3], nextPage);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + __typename + ", "
          + "hasNextPage=" + hasNextPage + ", "
          + "hasPreviousPage=" + hasPreviousPage + ", "
          + "nextPage=" + nextPage
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        // Each optional field is compared null-safe: two nulls are equal, and null against a value
        // is unequal.
        return (this.__typename.equals(that.__typename))
         && ((this.hasNextPage == null) ? (that.hasNextPage == null) : this.hasNextPage.equals(that.hasNextPage))
         && ((this.hasPreviousPage == null) ? (that.hasPreviousPage == null) : this.hasPreviousPage.equals(that.hasPreviousPage))
         && ((this.nextPage == null) ? (that.nextPage == null) : this.nextPage.equals(that.nextPage));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null optional field adds 0 at its XOR step. With a null nextPage, for example, the
        // last step leaves h at the product of the previous h and 1000003.
        h ^= (hasNextPage == null) ? 0 : hasNextPage.hashCode();
        h *= 1000003;
        h ^= (hasPreviousPage == null) ? 0 : hasPreviousPage.hashCode();
        h *= 1000003;
        h ^= (nextPage == null) ? 0 : nextPage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Reads the four scalars by table position. readBoolean and readInt give boxed values here, so
     * a missing value is kept as null rather than replaced by a default.
     */
    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean hasNextPage = reader.readBoolean($responseFields[1]);
        final Boolean hasPreviousPage = reader.readBoolean($responseFields[2]);
        final Integer nextPage = reader.readInt($responseFields[3]);
        return new PageInfo(__typename, hasNextPage, hasPreviousPage, nextPage);
      }
    }
  }
  
  /**
   * One call on the page: id, duration, room, timing, status, the participants and an optional
   * review.
   */
  public static class Node {
    /**
     * Ten fields at fixed positions 0 to 9. The three time fields are DATETIME custom scalars and,
     * like review, marked optional. status is declared as a string and converted to CallStatus by
     * the mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("room", "room", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("requestTime", "requestTime", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startTime", "startTime", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("endTime", "endTime", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("participants", "participants", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("review", "review", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final int id;
    
    final double duration;
    
    final String room;
    
    /**
     * Typed Object because the Java value is whatever the DATETIME adapter produces. It may be
     * null, as may startTime and endTime.
     */
    final Object requestTime;
    
    final Object startTime;
    
    final Object endTime;
    
    final CallStatus status;
    
    final List<Participant> participants;
    
    final Review review;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * room, status and participants must be non-null. The three times and review may be null.
     */
    public Node(final String __typename, final int id, final double duration, final String room,
        final Object requestTime, final Object startTime, final Object endTime,
        final CallStatus status, final List<Participant> participants,
        final Review review) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.duration = duration;
      this.room = Utils.checkNotNull(room, "room == null");
      this.requestTime = requestTime;
      this.startTime = startTime;
      this.endTime = endTime;
      this.status = Utils.checkNotNull(status, "status == null");
      this.participants = Utils.checkNotNull(participants, "participants == null");
      this.review = review;
    }
    
    public String __typename() {
      return __typename;
    }
    
    public int id() {
      return id;
    }
    
    public double duration() {
      return duration;
    }
    
    public String room() {
      return room;
    }
    
    public Object requestTime() {
      return requestTime;
    }
    
    public Object startTime() {
      return startTime;
    }
    
    public Object endTime() {
      return endTime;
    }
    
    public CallStatus status() {
      return status;
    }
    
    public List<Participant> participants() {
      return participants;
    }
    
    public Review review() {
      return review;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeDouble($responseFields[2], duration);
          writer.writeString($responseFields[3], room);
          // The entries at 4, 5 and 6 were built with forCustomType, so the cast to
          // CustomTypeField holds. The writer uses the field's custom type to choose how the value
          // is encoded.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], requestTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], startTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], endTime);
          // The enum goes out as its rawValue() string, matching the string field at index 7 that
          // the mapper reads back through CallStatus.safeValueOf.
          writer.writeString($responseFields[7], status.rawValue());
          // Each participant is written through its own marshaller, in list order.
          writer.writeList($responseFields[8], participants, new ResponseWriter.ListWriter() {
            @Override
            public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
              for (final Participant item : (List<Participant>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // A missing review is written as a null object rather than skipped.
          writer.writeObject($responseFields[9], review != null ? review.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "duration=" + duration + ", "
          + "room=" + room + ", "
          + "requestTime=" + requestTime + ", "
          + "startTime=" + startTime + ", "
          + "endTime=" + endTime + ", "
          + "status=" + status + ", "
          + "participants=" + participants + ", "
          + "review=" + review
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // duration is compared by bit pattern, as Double.equals does: NaN equals NaN, while 0.0
        // and -0.0 are unequal. This agrees with the Double hash used in hashCode.
        return (this.__typename.equals(that.__typename))
         && (this.id == that.id)
         && (Double.doubleToLongBits(this.duration) == Double.doubleToLongBits(that.duration))
         && (this.room.equals(that.room))
         && ((this.requestTime == null) ? (that.requestTime == null) : this.requestTime.equals(that.requestTime))
         && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
         && (this.status.equals(that.status))
         && (this.participants.equals(that.participants))
         && ((this.review == null) ? (that.review == null) : this.review.equals(that.review));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        // Boxing lets duration use Double.hashCode, which folds the 64 bits of the double into an
        // int.
        h ^= ((Double) duration).hashCode();
        h *= 1000003;
        h ^= room.hashCode();
        h *= 1000003;
        h ^= (requestTime == null) ? 0 : requestTime.hashCode();
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (endTime == null) ? 0 : endTime.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= participants.hashCode();
        h *= 1000003;
        h ^= (review == null) ? 0 : review.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Holds one Participant.Mapper, reused for every list element, and one Review.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Participant.Mapper participantFieldMapper = new Participant.Mapper();
      
      final Review.Mapper reviewFieldMapper = new Review.Mapper();
      
      @Override
      public Node map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is required: the reader's boxed integer is unboxed into an int here, so the response
        // must carry a value.
        final int id = reader.readInt($responseFields[1]);
        final double duration = reader.readDouble($responseFields[2]);
        final String room = reader.readString($responseFields[3]);
        // Gives whatever the DATETIME adapter decodes, or null when the time is absent. The same
        // applies to startTime and endTime on the next two lines.
        final Object requestTime = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Object startTime = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final Object endTime = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final String statusStr = reader.readString($responseFields[7]);
        // A null string stays null, and the Node constructor then rejects it. Any other string is
        // converted by CallStatus.safeValueOf.
        final CallStatus status = statusStr != null ? CallStatus.safeValueOf(statusStr) : null;
        // Reads each participant as a nested object through participantFieldMapper, keeping the
        // server's order.
        final List<Participant> participants = reader.readList($responseFields[8], new ResponseReader.ListReader<Participant>() {
          @Override
          public Participant read(final ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Participant>() {
              @Override
              public Participant read(final ResponseReader reader) {
                return participantFieldMapper.map(reader);
              }
            });
          }
        });
        // Gives null when the review is absent, which the Node constructor accepts.
        final Review review = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Review>() {
          @Override
          public Review read(final ResponseReader reader) {
            return reviewFieldMapper.map(reader);
          }
        });
        return new Node(__typename, id, duration, room, requestTime, startTime, endTime, status, participants, review);
      }
    }
  }
  
  /**
   * A member of a call: its account, role, status and join time. Every field is required.
   */
  public static class Participant {
    /**
     * joinTime is a DATETIME custom scalar flagged as not optional, unlike the optional times on
     * Node. role and status are declared as strings and become enums in the mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("account", "account", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("joinTime", "joinTime", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final int id;
    
    final Account account;
    
    final ParticipantRole role;
    
    final ParticipantStatus status;
    
    final Object joinTime;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Every reference field is checked, joinTime included, so equals and hashCode below need no
     * null handling.
     */
    public Participant(final String __typename, final int id, final Account account,
        final ParticipantRole role, final ParticipantStatus status,
        final Object joinTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.account = Utils.checkNotNull(account, "account == null");
      this.role = Utils.checkNotNull(role, "role == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.joinTime = Utils.checkNotNull(joinTime, "joinTime == null");
    }
    
    public String __typename() {
      return __typename;
    }
    
    public int id() {
      return id;
    }
    
    public Account account() {
      return account;
    }
    
    public ParticipantRole role() {
      return role;
    }
    
    public ParticipantStatus status() {
      return status;
    }
    
    public Object joinTime() {
      return joinTime;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          // The nested account is written through its own marshaller. role and status go out as
          // their rawValue() strings.
          writer.writeObject($responseFields[2], account.marshaller());
          writer.writeString($responseFields[3], role.rawValue());
          writer.writeString($responseFields[4], status.rawValue());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], joinTime);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Participant{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "account=" + account + ", "
          + "role=" + role + ", "
          + "status=" + status + ", "
          + "joinTime=" + joinTime
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Participant) {
        Participant that = (Participant) o;
        // All six fields are compared directly, since none of them can be null.
        return (this.__typename.equals(that.__typename))
         && (this.id == that.id)
         && (this.account.equals(that.account))
         && (this.role.equals(that.role))
         && (this.status.equals(that.status))
         && (this.joinTime.equals(that.joinTime));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= account.hashCode();
        h *= 1000003;
        h ^= role.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= joinTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Holds one Account.Mapper, reused for each participant this mapper handles.
     */
    public static final class Mapper implements ResponseFieldMapper<Participant> {
      final Account.Mapper accountFieldMapper = new Account.Mapper();
      
      @Override
      public Participant map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final Account account = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Account>() {
          @Override
          public Account read(final ResponseReader reader) {
            return accountFieldMapper.map(reader);
          }
        });
        // role and status are each read as a string and converted by their enum's safeValueOf. A
        // null string stays null and is rejected by the constructor.
        final String roleStr = reader.readString($responseFields[3]);
        final ParticipantRole role = roleStr != null ? ParticipantRole.safeValueOf(roleStr) : null;
        final String statusStr = reader.readString($responseFields[4]);
        final ParticipantStatus status = statusStr != null ? ParticipantStatus.safeValueOf(statusStr) : null;
        // Whatever the DATETIME adapter decodes. The constructor requires it to be non-null.
        final Object joinTime = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        return new Participant(__typename, id, account, role, status, joinTime);
      }
    }
  }
  
  /**
   * The account behind a participant: identity, status values, creation date, optional contact
   * details and an optional profile.
   */
  public static class Account {
    /**
     * createdAt uses the DATE custom type, not DATETIME. phoneNumber, profileImage and profile are
     * marked optional; the three status-like fields are strings mapped to enums.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accountStatus", "accountStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subscriptionStatus", "subscriptionStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profileImage", "profileImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final int id;
    
    final String email;
    
    final AccountStatus accountStatus;
    
    final AccountSubscriptionStatus subscriptionStatus;
    
    final AccountRole role;
    
    final Object createdAt;
    
    final String phoneNumber;
    
    final String profileImage;
    
    final Profile profile;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * The first seven fields must be non-null. phoneNumber, profileImage and profile may be null.
     */
    public Account(final String __typename, final int id, final String email,
        final AccountStatus accountStatus, final AccountSubscriptionStatus subscriptionStatus,
        final AccountRole role, final Object createdAt, final String phoneNumber,
        final String profileImage, final Profile profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.email = Utils.checkNotNull(email, "email == null");
      this.accountStatus = Utils.checkNotNull(accountStatus, "accountStatus == null");
      this.subscriptionStatus = Utils.checkNotNull(subscriptionStatus, "subscriptionStatus == null");
      this.role = Utils.checkNotNull(role, "role == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.phoneNumber = phoneNumber;
      this.profileImage = profileImage;
      this.profile = profile;
    }
    
    public String __typename() {
      return __typename;
    }
    
    public int id() {
      return id;
    }
    
    public String email() {
      return email;
    }
    
    public AccountStatus accountStatus() {
      return accountStatus;
    }
    
    public AccountSubscriptionStatus subscriptionStatus() {
      return subscriptionStatus;
    }
    
    public AccountRole role() {
      return role;
    }
    
    public Object createdAt() {
      return createdAt;
    }
    
    public String phoneNumber() {
      return phoneNumber;
    }
    
    public String profileImage() {
      return profileImage;
    }
    
    public Profile profile() {
      return profile;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], email);
          // The three enum fields go out as their rawValue() strings, matching the string entries
          // at 3, 4 and 5.
          writer.writeString($responseFields[3], accountStatus.rawValue());
          writer.writeString($responseFields[4], subscriptionStatus.rawValue());
          writer.writeString($responseFields[5], role.rawValue());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], createdAt);
          writer.writeString($responseFields[7], phoneNumber);
          writer.writeString($responseFields[8], profileImage);
          // Writes the profile through whichever Profile implementation the mapper produced, or
          // null when the account has no profile.
          writer.writeObject($responseFields[9], profile != null ? profile.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Account{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "email=" + email + ", "
          + "accountStatus=" + accountStatus + ", "
          + "subscriptionStatus=" + subscriptionStatus + ", "
          + "role=" + role + ", "
          + "createdAt=" + createdAt + ", "
          + "phoneNumber=" + phoneNumber + ", "
          + "profileImage=" + profileImage + ", "
          + "profile=" + profile
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Account) {
        Account that = (Account) o;
        return (this.__typename.equals(that.__typename))
         && (this.id == that.id)
         && (this.email.equals(that.email))
         && (this.accountStatus.equals(that.accountStatus))
         && (this.subscriptionStatus.equals(that.subscriptionStatus))
         && (this.role.equals(that.role))
         && (this.createdAt.equals(that.createdAt))
         && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber))
         && ((this.profileImage == null) ? (that.profileImage == null) : this.profileImage.equals(that.profileImage))
         && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= accountStatus.hashCode();
        h *= 1000003;
        h ^= subscriptionStatus.hashCode();
        h *= 1000003;
        h ^= role.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        h *= 1000003;
        h ^= (profileImage == null) ? 0 : profileImage.hashCode();
        h *= 1000003;
        h ^= (profile == null) ? 0 : profile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Holds one Profile.Mapper, which picks the concrete profile type.
     */
    public static final class Mapper implements ResponseFieldMapper<Account> {
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();
      
      @Override
      public Account map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String email = reader.readString($responseFields[2]);
        final String accountStatusStr = reader.readString($responseFields[3]);
        // Null strings stay null and the constructor rejects them. Other values go through each
        // enum's safeValueOf, and the same pattern repeats for subscriptionStatus and role.
        final AccountStatus accountStatus = accountStatusStr != null ? AccountStatus.safeValueOf(accountStatusStr) : null;
        final String subscriptionStatusStr = reader.readString($responseFields[4]);
        final AccountSubscriptionStatus subscriptionStatus = subscriptionStatusStr != null ? AccountSubscriptionStatus.safeValueOf(subscriptionStatusStr) : null;
        final String roleStr = reader.readString($responseFields[5]);
        final AccountRole role = roleStr != null ? AccountRole.safeValueOf(roleStr) : null;
        final Object createdAt = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final String phoneNumber = reader.readString($responseFields[7]);
        final String profileImage = reader.readString($responseFields[8]);
        // Gives null when the account has no profile. Otherwise Profile.Mapper decides which
        // implementation to build.
        final Profile profile = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(final ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        return new Account(__typename, id, email, accountStatus, subscriptionStatus, role, createdAt, phoneNumber, profileImage, profile);
      }
    }
  }
  
  /**
   * Common view of the profile, whatever concrete type the response has. AsClientProfile,
   * AsDoctorProfile and AsProfile are the implementations Profile.Mapper returns.
   */
  public interface Profile {
    String __typename();
    
    ResponseFieldMarshaller marshaller();
    
    final class Mapper implements ResponseFieldMapper<Profile> {
      /**
       * Two fragment entries, both keyed on __typename and differing only in their type condition:
       * index 0 matches ClientProfile and index 1 matches DoctorProfile.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {
        "ClientProfile"
        }))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {
        "DoctorProfile"
        })))
      };
      
      final AsClientProfile.Mapper asClientProfileFieldMapper = new AsClientProfile.Mapper();
      
      final AsDoctorProfile.Mapper asDoctorProfileFieldMapper = new AsDoctorProfile.Mapper();
      
      final AsProfile.Mapper asProfileFieldMapper = new AsProfile.Mapper();
      
      /**
       * Tries ClientProfile first, then DoctorProfile. The null checks rely on readFragment giving
       * null when the object's __typename fails the entry's type condition. For example,
       * __typename DoctorProfile gives null at index 0 and an AsDoctorProfile at index 1.
       */
      @Override
      public Profile map(final ResponseReader reader) {
        final AsClientProfile asClientProfile = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsClientProfile>() {
          @Override
          public AsClientProfile read(final ResponseReader reader) {
            return asClientProfileFieldMapper.map(reader);
          }
        });
        if (asClientProfile != null) {
          return asClientProfile;
        }
        final AsDoctorProfile asDoctorProfile = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsDoctorProfile>() {
          @Override
          public AsDoctorProfile read(final ResponseReader reader) {
            return asDoctorProfileFieldMapper.map(reader);
          }
        });
        if (asDoctorProfile != null) {
          return asDoctorProfile;
        }
        // Neither fragment matched: fall back to the bare profile type
        return asProfileFieldMapper.map(reader);
      }
    }
  }
  
  /**
   * Profile that carries only __typename. Profile.Mapper builds it for types that match neither
   * fragment.
   */
  public static class AsProfile implements Profile {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Rejects a null __typename, so the fallback profile needs that field in the response.
     */
    public AsProfile(final String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }
    
    @Override
    public String __typename() {
      return __typename;
    }
    
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsProfile{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsProfile) {
        AsProfile that = (AsProfile) o;
        // Compares __typename alone, since it is the only field.
        return (this.__typename.equals(that.__typename));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<AsProfile> {
      @Override
      public AsProfile map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsProfile(__typename);
      }
    }
  }
  
  /**
   * DoctorProfile fragment. It has no type or birthday field, unlike AsClientProfile.
   */
  public static class AsDoctorProfile implements Profile {
    /**
     * All five fields are flagged as not optional. sex is declared as a string and converted to
     * Gender in the mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastname", "lastname", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sex", "sex", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final int id;
    
    final String name;
    
    final String lastname;
    
    final Gender sex;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Every reference field is checked, so equals and hashCode below need no null handling.
     */
    public AsDoctorProfile(final String __typename, final int id, final String name,
        final String lastname, final Gender sex) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = Utils.checkNotNull(name, "name == null");
      this.lastname = Utils.checkNotNull(lastname, "lastname == null");
      this.sex = Utils.checkNotNull(sex, "sex == null");
    }
    
    @Override
    public String __typename() {
      return __typename;
    }
    
    public int id() {
      return id;
    }
    
    public String name() {
      return name;
    }
    
    public String lastname() {
      return lastname;
    }
    
    public Gender sex() {
      return sex;
    }
    
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], lastname);
          // Gender goes out as its rawValue() string, matching the string entry at index 4.
          writer.writeString($responseFields[4], sex.rawValue());
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsDoctorProfile{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "lastname=" + lastname + ", "
          + "sex=" + sex
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsDoctorProfile) {
        AsDoctorProfile that = (AsDoctorProfile) o;
        // Compares all five fields directly, since none can be null.
        return (this.__typename.equals(that.__typename))
         && (this.id == that.id)
         && (this.name.equals(that.name))
         && (this.lastname.equals(that.lastname))
         && (this.sex.equals(that.sex));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= lastname.hashCode();
        h *= 1000003;
        h ^= sex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Reads the five fields by table position. A null sex string stays null and is rejected by the
     * constructor, while other strings go through Gender.safeValueOf.
     */
    public static final class Mapper implements ResponseFieldMapper<AsDoctorProfile> {
      @Override
      public AsDoctorProfile map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String lastname = reader.readString($responseFields[3]);
        final String sexStr = reader.readString($responseFields[4]);
        final Gender sex = sexStr != null ? Gender.safeValueOf(sexStr) : null;
        return new AsDoctorProfile(__typename, id, name, lastname, sex);
      }
    }
  }
  
  /**
   * ClientProfile fragment. Compared with the doctor profile it adds an AccountType and a DATE
   * birthday.
   */
  public static class AsClientProfile implements Profile {
    /**
     * All seven fields are flagged as not optional. type and sex are strings mapped to enums, and
     * birthday uses the DATE custom type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastname", "lastname", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("birthday", "birthday", null, false, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sex", "sex", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final int id;
    
    final AccountType type;
    
    final String name;
    
    final String lastname;
    
    final Object birthday;
    
    final Gender sex;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Every reference field is checked, birthday included, so equals and hashCode below need no
     * null handling.
     */
    public AsClientProfile(final String __typename, final int id, final AccountType type,
        final String name, final String lastname, final Object birthday,
        final Gender sex) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.type = Utils.checkNotNull(type, "type == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.lastname = Utils.checkNotNull(lastname, "lastname == null");
      this.birthday = Utils.checkNotNull(birthday, "birthday == null");
      this.sex = Utils.checkNotNull(sex, "sex == null");
    }
    
    @Override
    public String __typename() {
      return __typename;
    }
    
    public int id() {
      return id;
    }
    
    public AccountType type() {
      return type;
    }
    
    public String name() {
      return name;
    }
    
    public String lastname() {
      return lastname;
    }
    
    public Object birthday() {
      return birthday;
    }
    
    public Gender sex() {
      return sex;
    }
    
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          // type and sex go out as their rawValue() strings. birthday is encoded through the DATE
          // custom type of the field at index 5.
          writer.writeString($responseFields[2], type.rawValue());
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], lastname);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], birthday);
          writer.writeString($responseFields[6], sex.rawValue());
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsClientProfile{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "name=" + name + ", "
          + "lastname=" + lastname + ", "
          + "birthday=" + birthday + ", "
          + "sex=" + sex
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsClientProfile) {
        AsClientProfile that = (AsClientProfile) o;
        // Compares all seven fields directly. birthday relies on the equals of whatever object the
        // DATE adapter produced.
        return (this.__typename.equals(that.__typename))
         && (this.id == that.id)
         && (this.type.equals(that.type))
         && (this.name.equals(that.name))
         && (this.lastname.equals(that.lastname))
         && (this.birthday.equals(that.birthday))
         && (this.sex.equals(that.sex));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= lastname.hashCode();
        h *= 1000003;
        h ^= birthday.hashCode();
        h *= 1000003;
        h ^= sex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Reads the seven fields by table position. The type and sex strings go through their enum's
     * safeValueOf, and null strings stay null and are rejected by the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<AsClientProfile> {
      @Override
      public AsClientProfile map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String typeStr = reader.readString($responseFields[2]);
        final AccountType type = typeStr != null ? AccountType.safeValueOf(typeStr) : null;
        final String name = reader.readString($responseFields[3]);
        final String lastname = reader.readString($responseFields[4]);
        final Object birthday = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String sexStr = reader.readString($responseFields[6]);
        final Gender sex = sexStr != null ? Gender.safeValueOf(sexStr) : null;
        return new AsClientProfile(__typename, id, type, name, lastname, birthday, sex);
      }
    }
  }
  
  /**
   * A call's review: a required int rating and an optional description.
   */
  public static class Review {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rating", "rating", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final int rating;
    
    final String description;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Only __typename is checked. rating is a primitive, and description may be null.
     */
    public Review(final String __typename, final int rating, final String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rating = rating;
      this.description = description;
    }
    
    public String __typename() {
      return __typename;
    }
    
    public int rating() {
      return rating;
    }
    
    public String description() {
      return description;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], rating);
          // A null description is written as null.
          writer.writeString($responseFields[2], description);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Review{"
          + "__typename=" + __typename + ", "
          + "rating=" + rating + ", "
          + "description=" + description
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Review) {
        Review that = (Review) o;
        return (this.__typename.equals(that.__typename))
         && (this.rating == that.rating)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= rating;
        h *= 1000003;
        // A null description adds 0 at the last XOR step.
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * rating is unboxed into an int, so the response must carry it. description is kept as read,
     * null included.
     */
    public static final class Mapper implements ResponseFieldMapper<Review> {
      @Override
      public Review map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int rating = reader.readInt($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        return new Review(__typename, rating, description);
      }
    }
  }
  
  /**
   * Mutable helper for MyCallsQuery. The same builder can be reused, since each build() makes a
   * new query from the values it holds at that moment.
   */
  public static final class Builder {
    private int page;
    
    private int pageLimit;
    
    Builder() {
    }
    
    /**
     * Returns this so calls can be chained, such as builder().page(2).pageLimit(10).
     */
    public MyCallsQuery.Builder page(final int page) {
      this.page = page;
      return this;
    }
    
    public MyCallsQuery.Builder pageLimit(final int pageLimit) {
      this.pageLimit = pageLimit;
      return this;
    }
    
    /**
     * Unset values keep Java's int default of 0. For example, builder().pageLimit(20).build() asks
     * for page 0 with a limit of 20.
     */
    public MyCallsQuery build() {
      return new MyCallsQuery(page, pageLimit);
    }
  }
}
