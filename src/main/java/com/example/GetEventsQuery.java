/*
 * Describes one GraphQL query that fetches a list of events filtered by an epoch and a
 * participation role, and turns the JSON reply into immutable Java objects. A caller builds the
 * query through Builder or the constructor. Variables keeps only the inputs that were defined,
 * both for the request body and for variable lookups. parse hands the reply to
 * SimpleOperationResponseParser, which walks Data.Mapper, then GetEvent.Mapper, then the Cover,
 * Specialist and Participants mappers, and finally Profile.Mapper, which picks AsDoctorProfile or
 * AsProfile. Each value class keeps a $responseFields array whose index order is shared by its
 * Mapper when reading and its marshaller when writing back.
 */
package com.example;

import com.apollographql.apollo.api.Input;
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
import com.example.type.CustomType;
import com.example.type.EVENT_EPOCH;
import com.example.type.EVENT_PARTICIPATION_ROLE;
import com.example.type.EVENT_PARTICIPATION_STATUS;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetEventsQuery implements Query<GetEventsQuery.Data, GetEventsQuery.Data, GetEventsQuery.Variables> {
  /**
   * Returned unchanged by operationId(). Only the request-body composer sees it, through this
   * object; nothing in this file computes it from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "12424a5ead672ac09e65361c4f02739af21ea0dd953824029decde5fa232d437";

  /**
   * Minified once, when the class loads, and returned by queryDocument(). The fields selected here
   * must line up with the $responseFields arrays and mappers below. The "... on DoctorProfile"
   * fragment corresponds to the type condition in Profile.Mapper, and the where argument
   * corresponds to the argument map in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getEvents($epoch: EVENT_EPOCH, $role: EVENT_PARTICIPATION_ROLE) {\n"
        + "  getEvents(where: {epoch: $epoch, participationRole: $role}) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    description\n"
        + "    cover {\n"
        + "      __typename\n"
        + "      url\n"
        + "      contentType\n"
        + "    }\n"
        + "    specialist {\n"
        + "      __typename\n"
        + "      email\n"
        + "      profileImage\n"
        + "      profile {\n"
        + "        __typename\n"
        + "        ... on DoctorProfile {\n"
        + "          name\n"
        + "          lastname\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    durationMinutes\n"
        + "    participants {\n"
        + "      __typename\n"
        + "      maxNumber\n"
        + "      currentCount\n"
        + "    }\n"
        + "    startDate\n"
        + "    endDate\n"
        + "    participationStatus\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared anonymous instance, so name() returns the same object on every call. Its name
   * matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getEvents";
    }
  };

  /**
   * Built once in the constructor and never reassigned, so a query's variables cannot change after
   * it is created.
   */
  private final GetEventsQuery.Variables variables;

  /**
   * Takes Input wrappers rather than bare enums, so "not sent" (absent) can be told apart from
   * "sent as null". Only the wrappers themselves must be non-null.
   */
  public GetEventsQuery(Input<EVENT_EPOCH> epoch,
      Input<EVENT_PARTICIPATION_ROLE> role) {
    // The null checks throw at construction time, before a Variables object can exist holding a
    // null wrapper. Variables dereferences .defined without checking for null.
    Utils.checkNotNull(epoch, "epoch == null");
    Utils.checkNotNull(role, "role == null");
    variables = new GetEventsQuery.Variables(epoch, role);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetEventsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetEventsQuery.Data> responseFieldMapper() {
    // Builds a fresh Data.Mapper on every call. That mapper in turn creates the whole tree of
    // child mappers as its fields.
    return new GetEventsQuery.Data.Mapper();
  }

  public static Builder builder() {
    // The new builder starts with both inputs absent, so build() with no setters sends neither
    // variable.
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetEventsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All four parse overloads end here. The parser is given this operation so it can reach
    // responseFieldMapper() and build Data from the reply.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetEventsQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, which is a BufferedSource, so the overload above does
    // the actual work.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetEventsQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses the default adapters. Callers who registered an adapter for the DATETIME custom scalar
    // must use the two-argument overloads for it to apply when startDate and endDate are read.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetEventsQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(
      ScalarTypeAdapters ScalarTypeAdapters) {
    // The false and true mean: no automatic persisted query, and include the full query document.
    // The parameter is named like the class, so ScalarTypeAdapters here refers to the argument.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, but with the library's default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters ScalarTypeAdapters) {
    // The only overload that lets the caller choose the persisted-query flag and whether the
    // document text is included.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, ScalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public GetEventsQuery.Data wrapData(GetEventsQuery.Data data) {
    // Identity, because the query's declared data type and its wrapped type are both Data.
    return data;
  }

  /**
   * A mutable helper with no validation until build(). Fields are not cleared after build(), so
   * one builder can produce several queries that share the same Input objects.
   */
  public static final class Builder {
    private Input<EVENT_EPOCH> epoch = Input.absent();

    private Input<EVENT_PARTICIPATION_ROLE> role = Input.absent();

    Builder() {
    }

    public Builder epoch(EVENT_EPOCH epoch) {
      // fromNullable yields a defined Input even for null. So epoch(null) sends an explicit
      // "epoch": null, whereas never calling this leaves the variable absent and out of the
      // request.
      this.epoch = Input.fromNullable(epoch);
      return this;
    }

    public Builder role(EVENT_PARTICIPATION_ROLE role) {
      // Same rule as epoch: role(null) sends an explicit null, while leaving it unset omits the
      // variable.
      this.role = Input.fromNullable(role);
      return this;
    }

    public Builder epochInput(Input<EVENT_EPOCH> epoch) {
      // Accepts a prepared Input. For example, Input.absent() undoes an earlier epoch(...) call. A
      // null wrapper is rejected here, not later.
      this.epoch = Utils.checkNotNull(epoch, "epoch == null");
      return this;
    }

    public Builder roleInput(Input<EVENT_PARTICIPATION_ROLE> role) {
      // The role counterpart of epochInput: a prepared Input, where passing Input.absent() resets
      // the role. A null wrapper fails immediately.
      this.role = Utils.checkNotNull(role, "role == null");
      return this;
    }

    public GetEventsQuery build() {
      // Delegates to the constructor, whose null checks cannot fail here because every setter path
      // stores a non-null Input.
      return new GetEventsQuery(epoch, role);
    }
  }

  /**
   * The profile under a specialist can be more than one kind of object. Profile.Mapper returns
   * AsDoctorProfile when the type matches the fragment condition, and AsProfile for every other
   * type.
   */
  public interface Profile {
    String __typename();

    ResponseFieldMarshaller marshaller();

    @SuppressWarnings("unchecked")
    final class Mapper implements ResponseFieldMapper<Profile> {
      /**
       * One fragment entry, carrying a type condition on DoctorProfile, which mirrors the inline
       * fragment in QUERY_DOCUMENT.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"DoctorProfile"})}))
      };

      /**
       * Both concrete mappers are created once per Profile.Mapper and reused for every profile it
       * reads.
       */
      final AsDoctorProfile.Mapper asDoctorProfileFieldMapper = new AsDoctorProfile.Mapper();

      final AsProfile.Mapper asProfileFieldMapper = new AsProfile.Mapper();

      @Override
      public Profile map(ResponseReader reader) {
        // readFragment gives null when the object's type does not meet the DoctorProfile
        // condition. The null test below depends on that to choose the fallback.
        final AsDoctorProfile asDoctorProfile = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsDoctorProfile>() {
          @Override
          public AsDoctorProfile read(ResponseReader reader) {
            return asDoctorProfileFieldMapper.map(reader);
          }
        });
        // A profile whose __typename is DoctorProfile returns here, carrying name and lastname.
        if(asDoctorProfile != null) {
          return asDoctorProfile;
        }
        // Any other __typename lands here and becomes an AsProfile holding only __typename. Name
        // fields are never read in this case.
        return asProfileFieldMapper.map(reader);
      }
    }
  }

  /**
   * The fallback Profile for types that are not DoctorProfile, so only the type name from the
   * reply is available.
   */
  public static class AsProfile implements Profile {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsProfile(String __typename) {
      // __typename is required, so an AsProfile cannot exist without it.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily and cached. Two threads may both build it, but the fields are final, so both
      // produce the same string.
      if ($toString == null) {
        $toString = "AsProfile{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsProfile) {
        AsProfile that = (AsProfile) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached. $hashCode is written before the volatile flag is set, so a
      // thread that sees the flag as true also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // The mix is: multiply by 1000003, then XOR with the field's hash. With one field this
        // gives 1000003 ^ __typename.hashCode().
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Marks that $hashCode holds a real value. A separate flag is needed because a computed hash
     * of 0 could not otherwise be told apart from "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<AsProfile> {
      @Override
      public AsProfile map(ResponseReader reader) {
        // Index 0 matches the single entry in AsProfile.$responseFields.
        final String __typename = reader.readString($responseFields[0]);
        return new AsProfile(__typename);
      }
    }
  }

  /**
   * The profile variant chosen when the type condition in Profile.Mapper matches. All three of its
   * fields are required.
   */
  public static class AsDoctorProfile implements Profile {
    /**
     * The marshaller and Mapper both address these fields by index, 0 to 2. Reordering this array
     * without updating them would read or write the wrong field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastname", "lastname", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String lastname;

    public AsDoctorProfile(String __typename, String name,
        String lastname) {
      // Each required field is checked, so a reply missing name or lastname for a DoctorProfile
      // cannot produce this object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.lastname = Utils.checkNotNull(lastname, "lastname == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String lastname() {
      return this.lastname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in array order, so the output has the same shape the Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], lastname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsDoctorProfile{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "lastname=" + lastname
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsDoctorProfile) {
        AsDoctorProfile that = (AsDoctorProfile) o;
        // Compares all three fields directly, which is sound because the constructor guarantees
        // none of them is null.
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name)
         && this.lastname.equals(that.lastname);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same memoized multiply-and-XOR scheme as AsProfile, folding in __typename, name and
      // lastname in that order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= lastname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<AsDoctorProfile> {
      @Override
      public AsDoctorProfile map(ResponseReader reader) {
        // Reads in the same index order as $responseFields. The values go straight to the
        // constructor, whose checks reject any null.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String lastname = reader.readString($responseFields[2]);
        return new AsDoctorProfile(__typename, name, lastname);
      }
    }
  }

  /**
   * The root result of the operation: the list returned by the getEvents field.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map mirrors the where input in QUERY_DOCUMENT. Each "Variable" entry names the
     * query variable to read. So the schema key participationRole takes its value from the
     * variable role, and epoch takes its value from the variable epoch.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getEvents", "getEvents", new UnmodifiableMapBuilder<String, Object>(1)
        .put("where", new UnmodifiableMapBuilder<String, Object>(2)
          .put("epoch", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "epoch")
          .build())
          .put("participationRole", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "role")
          .build())
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final List<GetEvent> getEvents;

    public Data(List<GetEvent> getEvents) {
      // The list itself must be non-null, matching the non-optional list field. An empty reply
      // list gives a Data with an empty list.
      this.getEvents = Utils.checkNotNull(getEvents, "getEvents == null");
    }

    public List<GetEvent> getEvents() {
      return this.getEvents;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list back out by handing each GetEvent's own marshaller to the item writer,
          // in list order.
          writer.writeList($responseFields[0], getEvents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast is unchecked. It holds because the list written is this object's
              // getEvents field.
              for (GetEvent $item : (List<GetEvent>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Includes getEvents' own toString, so the cached text embeds every event's cached text.
        $toString = "Data{"
          + "getEvents=" + getEvents
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Delegates to List.equals, so the same events in the same order are required for
        // equality.
        return this.getEvents.equals(that.getEvents);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the list's hash in once, with the same multiply-and-XOR scheme as the other classes,
      // then caches it.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= getEvents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One GetEvent.Mapper serves every element of the list. It keeps only child mappers as
       * fields, so reuse carries no state between events.
       */
      final GetEvent.Mapper getEventFieldMapper = new GetEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element. Each element is then read as an object
        // through the shared GetEvent mapper.
        final List<GetEvent> getEvents = reader.readList($responseFields[0], new ResponseReader.ListReader<GetEvent>() {
          @Override
          public GetEvent read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetEvent>() {
              @Override
              public GetEvent read(ResponseReader reader) {
                return getEventFieldMapper.map(reader);
              }
            });
          }
        });
        // The list from readList is stored as given.
        return new Data(getEvents);
      }
    }
  }

  /**
   * Holds the two inputs and exposes them in two forms: as a name-to-value map, and as a
   * marshaller that writes them into the request.
   */
  @SuppressWarnings("unused")
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, so epoch comes before role when both are present. Example: epoch set and
     * role never set gives {epoch=value}. Calling role(null) instead gives {epoch=value,
     * role=null}.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<EVENT_EPOCH> epoch;

    private final Input<EVENT_PARTICIPATION_ROLE> role;

    Variables(Input<EVENT_EPOCH> epoch, Input<EVENT_PARTICIPATION_ROLE> role) {
      this.epoch = epoch;
      this.role = role;
      // Only defined inputs enter the map. An absent input leaves no key at all, rather than a
      // null value.
      if (epoch.defined) {
        this.valueMap.put("epoch", epoch.value);
      }
      if (role.defined) {
        this.valueMap.put("role", role.value);
      }
    }

    public Input<EVENT_EPOCH> epoch() {
      return this.epoch;
    }

    public Input<EVENT_PARTICIPATION_ROLE> role() {
      return this.role;
    }

    @Override public Map<String, Object> valueMap() {
      // Returns a read-only view of the same map, so callers cannot add variables after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the enum's rawValue, the string the server expects, rather than the Java
          // constant name. A defined input holding null is written as an explicit null.
          if (epoch.defined) {
            writer.writeString("epoch", epoch.value != null ? epoch.value.rawValue() : null);
          }
          // An absent role writes nothing. So the server sees the variable as not provided, which
          // differs from role(null).
          if (role.defined) {
            writer.writeString("role", role.value != null ? role.value.rawValue() : null);
          }
        }
      };
    }
  }

  /**
   * Optional inside GetEvent, but once present all three of its fields are required.
   */
  public static class Cover {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contentType", "contentType", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    final String contentType;

    public Cover(String __typename, String url, String contentType) {
      // A cover object that is present but lacks url or contentType fails here rather than being
      // built partly filled.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.contentType = Utils.checkNotNull(contentType, "contentType == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public String contentType() {
      return this.contentType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the three string fields in the same index order the Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeString($responseFields[2], contentType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Cover{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "contentType=" + contentType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Cover) {
        Cover that = (Cover) o;
        // Plain equals on each field is enough, because the constructor rejects nulls.
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url)
         && this.contentType.equals(that.contentType);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized multiply-and-XOR over __typename, url and contentType, in array order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= contentType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Cover> {
      @Override
      public Cover map(ResponseReader reader) {
        // Reads by index 0, 1, 2, matching the array. The constructor then enforces non-null
        // values.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final String contentType = reader.readString($responseFields[2]);
        return new Cover(__typename, url, contentType);
      }
    }
  }

  /**
   * The event's host, with required __typename and email. profileImage and profile are optional.
   */
  public static class Specialist {
    /**
     * The true flags on profileImage and profile mark them nullable. The constructor, equals and
     * hashCode below all allow for that.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profileImage", "profileImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String email;

    final String profileImage;

    final Profile profile;

    public Specialist(String __typename, String email,
        String profileImage, Profile profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.email = Utils.checkNotNull(email, "email == null");
      // Stored without a null check, so null is a legal value and the getter may return it.
      this.profileImage = profileImage;
      // Either null, an AsDoctorProfile or an AsProfile, depending on what Profile.Mapper chose.
      this.profile = profile;
    }

    public String __typename() {
      return this.__typename;
    }

    public String email() {
      return this.email;
    }

    public String profileImage() {
      return this.profileImage;
    }

    public Profile profile() {
      return this.profile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], email);
          writer.writeString($responseFields[2], profileImage);
          // A null profile is passed to the writer as a null marshaller, so it is written back as
          // null rather than skipped.
          writer.writeObject($responseFields[3], profile != null ? profile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Specialist{"
          + "__typename=" + __typename + ", "
          + "email=" + email + ", "
          + "profileImage=" + profileImage + ", "
          + "profile=" + profile
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Specialist) {
        Specialist that = (Specialist) o;
        // The nullable fields use null-aware comparison: two Specialists with null profileImage
        // are equal on that field. Null on only one side makes them unequal.
        return this.__typename.equals(that.__typename)
         && this.email.equals(that.email)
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
        h ^= email.hashCode();
        h *= 1000003;
        // A null field contributes 0 to the XOR. So null and a value whose hashCode is 0 mix in
        // the same way.
        h ^= (profileImage == null) ? 0 : profileImage.hashCode();
        h *= 1000003;
        h ^= (profile == null) ? 0 : profile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Specialist> {
      /**
       * Created once per Specialist.Mapper and reused for every profile that mapper reads.
       */
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      @Override
      public Specialist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String email = reader.readString($responseFields[1]);
        final String profileImage = reader.readString($responseFields[2]);
        // The nested profile object is handed to Profile.Mapper, which decides its concrete type
        // there.
        final Profile profile = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        return new Specialist(__typename, email, profileImage, profile);
      }
    }
  }

  /**
   * One element of the getEvents list. Its fields follow the selection in QUERY_DOCUMENT.
   */
  public static class GetEvent {
    /**
     * Eleven fields, addressed by index 0 to 10 in both the marshaller and Mapper. Only cover (4),
     * profileImage's sibling specialist aside, and participationStatus (10) are nullable here.
     * startDate and endDate (8, 9) use the DATETIME custom type, and the code later casts them to
     * CustomTypeField by index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("cover", "cover", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("specialist", "specialist", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("durationMinutes", "durationMinutes", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("participants", "participants", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("endDate", "endDate", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("participationStatus", "participationStatus", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive, so there is no way to hold a missing id. readInt's boxed result is unboxed into
     * this field when mapping.
     */
    final int id;

    final String title;

    final String description;

    final Cover cover;

    final Specialist specialist;

    final int durationMinutes;

    final Participants participants;

    /**
     * Typed as Object because its runtime class depends on the adapter registered for
     * CustomType.DATETIME in the ScalarTypeAdapters passed to parse.
     */
    final Object startDate;

    final Object endDate;

    /**
     * May be null: the reply field is optional, and a null string is kept as null.
     */
    final EVENT_PARTICIPATION_STATUS participationStatus;

    public GetEvent(String __typename, int id, String title,
        String description, Cover cover, Specialist specialist,
        int durationMinutes, Participants participants, Object startDate,
        Object endDate, EVENT_PARTICIPATION_STATUS participationStatus) {
      // Null checks cover exactly the non-optional fields. cover and participationStatus are
      // stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = Utils.checkNotNull(title, "title == null");
      this.description = Utils.checkNotNull(description, "description == null");
      this.cover = cover;
      this.specialist = Utils.checkNotNull(specialist, "specialist == null");
      this.durationMinutes = durationMinutes;
      this.participants = Utils.checkNotNull(participants, "participants == null");
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      this.endDate = Utils.checkNotNull(endDate, "endDate == null");
      this.participationStatus = participationStatus;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String description() {
      return this.description;
    }

    public Cover cover() {
      return this.cover;
    }

    public Specialist specialist() {
      return this.specialist;
    }

    public int durationMinutes() {
      return this.durationMinutes;
    }

    public Participants participants() {
      return this.participants;
    }

    public Object startDate() {
      return this.startDate;
    }

    public Object endDate() {
      return this.endDate;
    }

    public EVENT_PARTICIPATION_STATUS participationStatus() {
      return this.participationStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], description);
          // Only cover needs a null guard. specialist and participants were null-checked in the
          // constructor, so their marshallers are called directly.
          writer.writeObject($responseFields[4], cover != null ? cover.marshaller() : null);
          writer.writeObject($responseFields[5], specialist.marshaller());
          writer.writeInt($responseFields[6], durationMinutes);
          writer.writeObject($responseFields[7], participants.marshaller());
          // The cast holds because indices 8 and 9 were built with forCustomType. Moving them in
          // the array would make this cast throw.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], startDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], endDate);
          // Writes the enum back as its rawValue string, the same form the Mapper reads. A null
          // status is written as null.
          writer.writeString($responseFields[10], participationStatus != null ? participationStatus.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetEvent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "cover=" + cover + ", "
          + "specialist=" + specialist + ", "
          + "durationMinutes=" + durationMinutes + ", "
          + "participants=" + participants + ", "
          + "startDate=" + startDate + ", "
          + "endDate=" + endDate + ", "
          + "participationStatus=" + participationStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetEvent) {
        GetEvent that = (GetEvent) o;
        // Required fields use plain equals or ==. Only cover and participationStatus use
        // null-aware comparison, matching the constructor's checks.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.title.equals(that.title)
         && this.description.equals(that.description)
         && ((this.cover == null) ? (that.cover == null) : this.cover.equals(that.cover))
         && this.specialist.equals(that.specialist)
         && this.durationMinutes == that.durationMinutes
         && this.participants.equals(that.participants)
         && this.startDate.equals(that.startDate)
         && this.endDate.equals(that.endDate)
         && ((this.participationStatus == null) ? (that.participationStatus == null) : this.participationStatus.equals(that.participationStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds all eleven fields, in array order, through the same multiply-and-XOR scheme.
      // Nullable fields contribute 0 when null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // An int field is XORed in directly rather than through a hashCode call. Integer.hashCode
        // would return the same value.
        h ^= id;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= (cover == null) ? 0 : cover.hashCode();
        h *= 1000003;
        h ^= specialist.hashCode();
        h *= 1000003;
        h ^= durationMinutes;
        h *= 1000003;
        h ^= participants.hashCode();
        h *= 1000003;
        h ^= startDate.hashCode();
        h *= 1000003;
        h ^= endDate.hashCode();
        h *= 1000003;
        h ^= (participationStatus == null) ? 0 : participationStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<GetEvent> {
      /**
       * The three child mappers are created once per GetEvent.Mapper and reused across every event
       * in the list.
       */
      final Cover.Mapper coverFieldMapper = new Cover.Mapper();

      final Specialist.Mapper specialistFieldMapper = new Specialist.Mapper();

      final Participants.Mapper participantsFieldMapper = new Participants.Mapper();

      @Override
      public GetEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt's result is unboxed into int here. So a null id from the reader cannot pass
        // through this line.
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        // cover may come back null, which GetEvent accepts.
        final Cover cover = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Cover>() {
          @Override
          public Cover read(ResponseReader reader) {
            return coverFieldMapper.map(reader);
          }
        });
        final Specialist specialist = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Specialist>() {
          @Override
          public Specialist read(ResponseReader reader) {
            return specialistFieldMapper.map(reader);
          }
        });
        final int durationMinutes = reader.readInt($responseFields[6]);
        final Participants participants = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Participants>() {
          @Override
          public Participants read(ResponseReader reader) {
            return participantsFieldMapper.map(reader);
          }
        });
        // readCustomType converts the raw value with the adapter for DATETIME taken from the parse
        // call's ScalarTypeAdapters. The result is stored as Object.
        final Object startDate = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
        final Object endDate = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final EVENT_PARTICIPATION_STATUS participationStatus;
        // Read as a plain string first, because the enum conversion is done here rather than by
        // the reader.
        String participationStatusStr = reader.readString($responseFields[10]);
        // A null string skips conversion and leaves the status null. Any non-null string goes
        // through the enum's safeValueOf.
        participationStatus = participationStatusStr != null ? EVENT_PARTICIPATION_STATUS.safeValueOf(participationStatusStr) : null;
        // Argument order must match the constructor's parameter list. Two Object and two int
        // parameters could be swapped without a compile error.
        return new GetEvent(__typename, id, title, description, cover, specialist, durationMinutes, participants, startDate, endDate, participationStatus);
      }
    }
  }

  /**
   * A required object holding the participant limit and count. All three fields are required, and
   * the two counts are primitive ints.
   */
  public static class Participants {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("maxNumber", "maxNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("currentCount", "currentCount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int maxNumber;

    final int currentCount;

    public Participants(String __typename, int maxNumber, int currentCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // No range check is made, so maxNumber and currentCount take whatever integers the reply
      // holds, with no relation enforced between them.
      this.maxNumber = maxNumber;
      this.currentCount = currentCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public int maxNumber() {
      return this.maxNumber;
    }

    public int currentCount() {
      return this.currentCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename, maxNumber and currentCount in the same index order the Mapper reads
          // them.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], maxNumber);
          writer.writeInt($responseFields[2], currentCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Participants{"
          + "__typename=" + __typename + ", "
          + "maxNumber=" + maxNumber + ", "
          + "currentCount=" + currentCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Participants) {
        Participants that = (Participants) o;
        // The counts are compared with ==, since they are primitives.
        return this.__typename.equals(that.__typename)
         && this.maxNumber == that.maxNumber
         && this.currentCount == that.currentCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with __typename hash T, maxNumber 10 and currentCount 3. First h = 1000003 ^ T.
      // Then h = (h * 1000003) ^ 10. Then h = (h * 1000003) ^ 3. Each multiply may overflow and
      // wrap, which is acceptable for a hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= maxNumber;
        h *= 1000003;
        h ^= currentCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Participants> {
      @Override
      public Participants map(ResponseReader reader) {
        // Reads indices 0 to 2 in array order. The two counts are unboxed from readInt into ints.
        final String __typename = reader.readString($responseFields[0]);
        final int maxNumber = reader.readInt($responseFields[1]);
        final int currentCount = reader.readInt($responseFields[2]);
        return new Participants(__typename, maxNumber, currentCount);
      }
    }
  }
}
