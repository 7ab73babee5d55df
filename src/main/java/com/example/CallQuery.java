/*
 * Models one GraphQL query that fetches a single call by integer id, together with its
 * participants, each participant's account and profile, and an optional review. The outer class
 * supplies what the Apollo runtime asks of an operation: the minified document, name, id and
 * variables, plus the entry points for parsing and request-body composition. A response is read
 * top-down: Data.Mapper reads "call", Call.Mapper reads its scalars and then delegates to the
 * Participant and Review mappers, and the Account mapper delegates to the Profile and Language
 * mappers. Each nested class keeps a static $responseFields array whose indices are shared by its
 * mapper and its marshaller, so both walk fields in the same order. The value classes are
 * immutable and cache toString and hashCode in volatile fields after first use.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallQuery implements Query<CallQuery.Data, CallQuery.Data, CallQuery.Variables> {
  /**
   * The GraphQL query document with minimal lexical tokens.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query call($id:Int!) {\n"
      + "  call(where: {id: $id}) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    duration\n"
      + "    requestTime\n"
      + "    startTime\n"
      + "    endTime\n"
      + "    status\n"
      + "    participants {\n"
      + "      __typename\n"
      + "      id\n"
      + "      account {\n"
      + "        __typename\n"
      + "        id\n"
      + "        email\n"
      + "        accountStatus\n"
      + "        subscriptionStatus\n"
      + "        role\n"
      + "        createdAt\n"
      + "        phoneNumber\n"
      + "        profileImage\n"
      + "        profile {\n"
      + "          __typename\n"
      + "          ... on DoctorProfile {\n"
      + "            id\n"
      + "            name\n"
      + "            lastname\n"
      + "            sex\n"
      + "          }\n"
      + "          ... on ClientProfile {\n"
      + "            id\n"
      + "            name\n"
      + "            lastname\n"
      + "            sex\n"
      + "          }\n"
      + "        }\n"
      + "        language {\n"
      + "          __typename\n"
      + "          name\n"
      + "        }\n"
      + "      }\n"
      + "      role\n"
      + "      status\n"
      + "      joinTime\n"
      + "    }\n"
      + "    review {\n"
      + "      __typename\n"
      + "      rating\n"
      + "      description\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * The name "call" is the same as the operation name written after the query keyword in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "call";
    }
  };

  /**
   * Identifier of this operation, returned by {@link #operationId()}.
   */
  public static final String OPERATION_ID = "70c694ff5a19b9e78554ccd0252370cf869ddd0f330bfa7f8ee7da912ce2316e";

  /**
   * Built once in the constructor and never replaced, so variables() always returns the same
   * object for a given query instance.
   */
  private final CallQuery.Variables variables;

  /**
   * The id becomes the $id variable of the document, which the where argument uses to select the
   * call.
   */
  public CallQuery(final int id) {
    variables = new CallQuery.Variables(id);
  }

  /**
   * OperationRequestBodyComposer includes this text in the request body when withQueryDocument is
   * true, which is the case for both no-flag composeRequestBody overloads.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CallQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper tree is returned on each call; Data.Mapper builds its own Call.Mapper, which
   * builds the Participant and Review mappers, and so on down to Language.
   */
  @Override
  public ResponseFieldMapper<CallQuery.Data> responseFieldMapper() {
    return new CallQuery.Data.Mapper();
  }

  /**
   * The builder is the alternative to calling the constructor directly; see Builder for what
   * happens when id is never set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @NotNull
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is both the raw and the wrapped data type of this query, so the value is passed through
   * unchanged.
   */
  @NotNull
  @Override
  public CallQuery.Data wrapData(@Nullable final CallQuery.Data data) {
    return data;
  }

  /**
   * Every parse overload ends here, handing this operation and the adapters to
   * SimpleOperationResponseParser, which drives responseFieldMapper() over the JSON read from the
   * source.
   */
  @NotNull
  @Override
  public Response<CallQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * The bytes are copied into an okio Buffer so that the BufferedSource overload can do the actual
   * parsing.
   */
  @NotNull
  @Override
  public Response<CallQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * With no adapters given, ScalarTypeAdapters.DEFAULT decides how the DATE and DATETIME custom
   * scalars are turned into objects.
   */
  @NotNull
  @Override
  public Response<CallQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Chains through the ByteString overload with the default adapters, which in turn wraps the
   * bytes and reaches the source-based parser.
   */
  @NotNull
  @Override
  public Response<CallQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * All composeRequestBody overloads end here; the adapters serialize custom scalars that appear
   * among the variables.
   */
  @NotNull
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Defaults to no persisted-query extension and a full query document, with the default scalar
   * adapters.
   */
  @NotNull
  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Same defaults as the no-argument overload, but lets the caller supply the scalar adapters.
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  /**
   * Holds the one query variable in two forms: valueMap for the runtime and marshaller for writing
   * the JSON variables object.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, and the transient modifier leaves the map out of Java
     * serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int id;

    /**
     * The key "id" has to match both the $id name in QUERY_DOCUMENT and the variableName entry in
     * Data.$responseFields, because the call field's argument is resolved through that name.
     */
    Variables(final int id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public int id() {
      return id;
    }

    /**
     * Callers get a read-only view, so they cannot add or replace entries in the backing map.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each call returns a new marshaller that writes the single id as a GraphQL Int under the same
     * "id" key.
     */
    @NotNull
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(@NotNull final InputFieldWriter writer) throws IOException {
          writer.writeInt("id", id);
        }
      };
    }
  }

  /**
   * Typed view of an account's profile. The three implementations are AsDoctorProfile and
   * AsClientProfile for the two inline fragments, and AsProfile for any other __typename.
   */
  public interface Profile {
    final class Mapper implements ResponseFieldMapper<Profile> {
      /**
       * Both entries are fragment fields keyed on __typename; the first carries a DoctorProfile
       * type condition and the second a ClientProfile one, and map() tries them in that order.
       */
      final static ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(new String[] {"DoctorProfile"})
        })),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(new String[] {"ClientProfile"})
        }))
      };

      /**
       * One child mapper per possible branch, built once per Profile.Mapper and reused for every
       * profile it reads.
       */
      final AsDoctorProfile.Mapper asDoctorProfileFieldMapper = new AsDoctorProfile.Mapper();

      final AsClientProfile.Mapper asClientProfileFieldMapper = new AsClientProfile.Mapper();

      final AsProfile.Mapper asProfileFieldMapper = new AsProfile.Mapper();

      @NotNull
      @Override
      public Profile map(@NotNull final ResponseReader reader) {
        AsDoctorProfile fragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsDoctorProfile>() {
          @Override
          public AsDoctorProfile read(@NotNull final ResponseReader reader) {
            return asDoctorProfileFieldMapper.map(reader);
          }
        });
        // A null result is treated as no match for the DoctorProfile condition, so the
        // ClientProfile fragment is tried next.
        if (fragment != null) {
          return fragment;
        }
        AsClientProfile fragment1 = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsClientProfile>() {
          @Override
          public AsClientProfile read(@NotNull final ResponseReader reader) {
            return asClientProfileFieldMapper.map(reader);
          }
        });
        if (fragment1 != null) {
          return fragment1;
        }
        // The fallback reads only __typename, so an unmatched profile type still yields a non-null
        // Profile value.
        return asProfileFieldMapper.map(reader);
      }
    }

    @NotNull
    String __typename();

    @NotNull
    ResponseFieldMarshaller marshaller();
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field "call" carries the argument where: {id: $id}. The innermost map, with
     * kind Variable and variableName id, tells the runtime to resolve the value from the
     * operation's variables and not from a literal. The false flag marks the field as non-null.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forObject("call", "call", new UnmodifiableMapBuilder<String, Object>(1)
        .put("where", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    private final Call call;

    /**
     * Lazily filled cache for toString. If two threads race, each builds the string, but both
     * build it from the same final field.
     */
    private volatile String $toString;

    /**
     * $hashCode is only valid once $hashCodeMemoized is true, so hashCode reads the flag first and
     * only then the cached value.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null call through Utils.checkNotNull, which matches the non-null root field in
     * $responseFields.
     */
    public Data(@NotNull final Call call) {
      this.call = Utils.checkNotNull(call, "call == null");
    }

    /**
     * Returns call
     */
     @NotNull
     public Call call() {
      return call;
    }

    /**
     * Writes the call object under the same ResponseField that the mapper reads from, delegating
     * the nested fields to Call's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(final ResponseWriter writer) {
          writer.writeObject($responseFields[0], call.marshaller());
        }
      };
    }

    @NotNull
    @Override
    public String toString() {
      // Built on first use and reused afterwards; the call part of the string comes from
      // Call.toString, which in turn nests the participants and review.
      if ($toString == null) {
        $toString = "Data{"
          + "call=" + call
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      // Two Data values are equal when their calls are equal, which compares the whole nested tree
      // down to languages and profiles.
      if (o instanceof CallQuery.Data) {
        CallQuery.Data that = (CallQuery.Data) o;

        return this.call.equals(that.call);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-xor scheme as the other classes here with a single field: h =
      // 1 * 1000003, then xor with call.hashCode(). For example, a call hash of 3 gives 1000003 ^
      // 3 = 1000000.
      if (!$hashCodeMemoized) {
        int h = 1;

        h *= 1000003;
        h ^= call.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Root mapper of the tree returned by responseFieldMapper; it owns the Call.Mapper that every
     * nested read goes through.
     */
    public final static class Mapper implements ResponseFieldMapper<Data> {
      final Call.Mapper callFieldMapper = new Call.Mapper();

      public Mapper() {
      }

      /**
       * Reads the call object through the child mapper and wraps it in Data; the Data constructor
       * then rejects a null call.
       */
      public Data map(@NotNull final ResponseReader reader) {
        final Call call = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Call>() {
          @NotNull
          public Call read(@NotNull final ResponseReader reader) {
            return callFieldMapper.map(reader);
          }
        });
        return new Data(call);
      }
    }
  }

  public static class Review {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rating", "rating", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Read through readInt and stored as a primitive int.
     */
    final int rating;

    @Nullable
    final String description;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null; description may stay null because the schema field is
     * nullable.
     */
    public Review(@NotNull final String __typename, final int rating,
        @Nullable final String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rating = rating;
      this.description = description;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public int rating() {
      return this.rating;
    }

    @Nullable
    public String description() {
      return this.description;
    }

    /**
     * Writes the three fields in $responseFields order; a null description is passed to
     * writeString as is.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], rating);
          writer.writeString($responseFields[2], description);
        }
      };
    }

    @NotNull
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
        // description is compared null-safely, so two reviews that both lack a description are
        // equal if typename and rating match.
        return this.__typename.equals(that.__typename)
         && this.rating == that.rating
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in declaration order, each step multiplying by 1000003 and xoring the
      // next value; a null description contributes 0, so it matches the null-safe equals. The
      // rating is xored in directly as an int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= rating;
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads fields in the same index order the marshaller writes them, then hands them to the
     * constructor.
     */
    public final static class Mapper implements ResponseFieldMapper<Review> {
      @Override
      public Review map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int rating = reader.readInt($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        return new Review(__typename, rating, description);
      }
    }
  }

  public static class Participant {
    /**
     * Six fields indexed 0 to 5: __typename, id, account, role, status and joinTime. role and
     * status travel as strings, and joinTime is a DATETIME custom scalar; none of them is marked
     * nullable.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("account", "account", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("joinTime", "joinTime", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int id;

    @NotNull
    final Account account;

    @NotNull
    final ParticipantRole role;

    @NotNull
    final ParticipantStatus status;

    /**
     * Typed as Object because its runtime class depends on the adapter registered for DATETIME in
     * the ScalarTypeAdapters used to parse the response.
     */
    @NotNull
    final Object joinTime;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * All reference arguments pass through Utils.checkNotNull, so a missing account, role, status
     * or joinTime, or an enum string the mapper turned into null, stops construction.
     */
    public Participant(@NotNull final String __typename, final int id,
        @NotNull final Account account, @NotNull final ParticipantRole role,
        @NotNull final ParticipantStatus status, @NotNull final Object joinTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.account = Utils.checkNotNull(account, "account == null");
      this.role = Utils.checkNotNull(role, "role == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.joinTime = Utils.checkNotNull(joinTime, "joinTime == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    @NotNull
    public Account account() {
      return this.account;
    }

    @NotNull
    public ParticipantRole role() {
      return this.role;
    }

    @NotNull
    public ParticipantStatus status() {
      return this.status;
    }

    @NotNull
    public Object joinTime() {
      return this.joinTime;
    }

    /**
     * Enums are written back as their rawValue strings, the same form the mapper reads, and
     * joinTime goes through writeCustom so the scalar adapter can serialize it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeObject($responseFields[2], account.marshaller());
          writer.writeString($responseFields[3], role.rawValue());
          writer.writeString($responseFields[4], status.rawValue());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], joinTime);
        }
      };
    }

    @NotNull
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
        // Every field takes part; account equality recurses into profile and language, so two
        // participants differ if any nested account value differs.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.account.equals(that.account)
         && this.role.equals(that.role)
         && this.status.equals(that.status)
         && this.joinTime.equals(that.joinTime);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 and xors each field in declaration order, with the int id xored in
      // directly. The result is cached after the first call, relying on the fields never changing.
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

    public final static class Mapper implements ResponseFieldMapper<Participant> {
      /**
       * Reused for every participant this mapper reads, since Call.Mapper keeps one
       * Participant.Mapper for the whole list.
       */
      final Account.Mapper accountFieldMapper = new Account.Mapper();

      @Override
      public Participant map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final Account account = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Account>() {
          @NotNull
          public Account read(@NotNull final ResponseReader reader) {
            return accountFieldMapper.map(reader);
          }
        });
        // A null string is kept as a null enum and not passed to safeValueOf; the constructor then
        // rejects it.
        final String roleStr = reader.readString($responseFields[3]);
        final ParticipantRole role = roleStr != null ? ParticipantRole.safeValueOf(roleStr) : null;
        final String statusStr = reader.readString($responseFields[4]);
        final ParticipantStatus status = statusStr != null ? ParticipantStatus.safeValueOf(statusStr) : null;
        // The cast is needed because readCustomType takes a CustomTypeField, and entry 5 is built
        // with forCustomType.
        final Object joinTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        return new Participant(__typename, id, account, role, status, joinTime);
      }
    }
  }

  public static class AsClientProfile implements CallQuery.Profile {
    /**
     * Same layout and indices as AsDoctorProfile: __typename, id, name, lastname and sex, with sex
     * carried as a string.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastname", "lastname", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sex", "sex", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int id;

    @NotNull
    final String name;

    @NotNull
    final String lastname;

    @NotNull
    final Gender sex;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * All reference fields are required, so a profile lacking name, lastname or a recognised sex
     * string cannot be constructed.
     */
    public AsClientProfile(@NotNull final String __typename, final int id, @NotNull final String name,
        @NotNull final String lastname, @NotNull final Gender sex) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = Utils.checkNotNull(name, "name == null");
      this.lastname = Utils.checkNotNull(lastname, "lastname == null");
      this.sex = Utils.checkNotNull(sex, "sex == null");
    }

    @NotNull
    @Override
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @NotNull
    public String lastname() {
      return this.lastname;
    }

    @NotNull
    public Gender sex() {
      return this.sex;
    }

    /**
     * Writes the fields in index order, with sex sent as its rawValue string.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], lastname);
          writer.writeString($responseFields[4], sex.rawValue());
        }
      };
    }

    @NotNull
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsClientProfile{"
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
      // The instanceof test means an AsClientProfile never equals an AsDoctorProfile, even when
      // every field value is the same.
      if (o instanceof AsClientProfile) {
        AsClientProfile that = (AsClientProfile) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.name.equals(that.name)
         && this.lastname.equals(that.lastname)
         && this.sex.equals(that.sex);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five-field fold using the same 1000003 multiplier; since the typename string is part of
      // it, the hash usually differs from a doctor profile with identical values.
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

    public final static class Mapper implements ResponseFieldMapper<AsClientProfile> {
      @Override
      public AsClientProfile map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String lastname = reader.readString($responseFields[3]);
        // The sex string is mapped to Gender only when present; otherwise null reaches the
        // constructor's check.
        final String sexStr = reader.readString($responseFields[4]);
        final Gender sex = sexStr != null ? Gender.safeValueOf(sexStr) : null;
        return new AsClientProfile(__typename, id, name, lastname, sex);
      }
    }
  }

  public static class Account {
    /**
     * Eleven entries indexed 0 to 10 in the order the query selects them. phoneNumber,
     * profileImage and profile are the nullable ones, createdAt is a DATE custom scalar, and
     * profile and language are nested objects read by their own mappers.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accountStatus", "accountStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subscriptionStatus", "subscriptionStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profileImage", "profileImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("language", "language", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int id;

    @NotNull
    final String email;

    @NotNull
    final AccountStatus accountStatus;

    @NotNull
    final AccountSubscriptionStatus subscriptionStatus;

    @NotNull
    final AccountRole role;

    /**
     * Kept as Object because the DATE adapter in use decides the runtime class.
     */
    @NotNull
    final Object createdAt;

    @Nullable
    final String phoneNumber;

    @Nullable
    final String profileImage;

    /**
     * Nullable and polymorphic: when present it is one of AsDoctorProfile, AsClientProfile or
     * AsProfile, as chosen by Profile.Mapper.
     */
    @Nullable
    final Profile profile;

    @NotNull
    final Language language;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The three nullable fields are stored without checks; every other reference argument must be
     * non-null.
     */
    public Account(@NotNull final String __typename, final int id, @NotNull final String email,
        @NotNull final AccountStatus accountStatus,
        @NotNull final AccountSubscriptionStatus subscriptionStatus,
        @NotNull final AccountRole role, @NotNull final Object createdAt,
        @Nullable final String phoneNumber, @Nullable final String profileImage,
        @Nullable final Profile profile, @NotNull final Language language) {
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
      this.language = Utils.checkNotNull(language, "language == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    @NotNull
    public String email() {
      return this.email;
    }

    @NotNull
    public AccountStatus accountStatus() {
      return this.accountStatus;
    }

    @NotNull
    public AccountSubscriptionStatus subscriptionStatus() {
      return this.subscriptionStatus;
    }

    @NotNull
    public AccountRole role() {
      return this.role;
    }

    @NotNull
    public Object createdAt() {
      return this.createdAt;
    }

    @Nullable
    public String phoneNumber() {
      return this.phoneNumber;
    }

    @Nullable
    public String profileImage() {
      return this.profileImage;
    }

    @Nullable
    public Profile profile() {
      return this.profile;
    }

    @NotNull
    public Language language() {
      return this.language;
    }

    /**
     * Writes all eleven fields in index order; nested objects delegate to their own marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], email);
          writer.writeString($responseFields[3], accountStatus.rawValue());
          writer.writeString($responseFields[4], subscriptionStatus.rawValue());
          writer.writeString($responseFields[5], role.rawValue());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], createdAt);
          writer.writeString($responseFields[7], phoneNumber);
          writer.writeString($responseFields[8], profileImage);
          // A missing profile is written as a null object, so the nullable field round-trips.
          writer.writeObject($responseFields[9], profile != null ? profile.marshaller() : null);
          writer.writeObject($responseFields[10], language.marshaller());
        }
      };
    }

    @NotNull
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
          + "profile=" + profile + ", "
          + "language=" + language
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      // The nullable fields are compared null-safely, and profile equality depends on the concrete
      // Profile implementation's equals.
      if (o instanceof Account) {
        Account that = (Account) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.email.equals(that.email)
         && this.accountStatus.equals(that.accountStatus)
         && this.subscriptionStatus.equals(that.subscriptionStatus)
         && this.role.equals(that.role)
         && this.createdAt.equals(that.createdAt)
         && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber))
         && ((this.profileImage == null) ? (that.profileImage == null) : this.profileImage.equals(that.profileImage))
         && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile))
         && this.language.equals(that.language);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eleven rounds of multiply by 1000003 then xor; each nullable field contributes 0 when
      // absent, consistent with the null-safe equals.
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
        h *= 1000003;
        h ^= language.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public final static class Mapper implements ResponseFieldMapper<Account> {
      /**
       * Both child mappers are created once per Account.Mapper and reused across all accounts read
       * through it.
       */
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      final Language.Mapper languageFieldMapper = new Language.Mapper();

      @Override
      public Account map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String email = reader.readString($responseFields[2]);
        final String accountStatusStr = reader.readString($responseFields[3]);
        final AccountStatus accountStatus = accountStatusStr != null ? AccountStatus.safeValueOf(accountStatusStr) : null;
        final String subscriptionStatusStr = reader.readString($responseFields[4]);
        final AccountSubscriptionStatus subscriptionStatus = subscriptionStatusStr != null ? AccountSubscriptionStatus.safeValueOf(subscriptionStatusStr) : null;
        final String roleStr = reader.readString($responseFields[5]);
        final AccountRole role = roleStr != null ? AccountRole.safeValueOf(roleStr) : null;
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final String phoneNumber = reader.readString($responseFields[7]);
        final String profileImage = reader.readString($responseFields[8]);
        // Delegates to Profile.Mapper, which chooses the concrete type from __typename inside the
        // nested object.
        final Profile profile = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(@NotNull final ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        // Language is non-null in the schema; whatever readObject returns goes straight to the
        // constructor check.
        final Language language = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Language>() {
          @NotNull
          public Language read(@NotNull final ResponseReader reader) {
            return languageFieldMapper.map(reader);
          }
        });
        return new Account(__typename, id, email, accountStatus, subscriptionStatus, role, createdAt, phoneNumber, profileImage, profile, language);
      }
    }
  }

  /**
   * Fallback Profile for a __typename matching neither inline fragment; it carries only the
   * typename.
   */
  public static class AsProfile implements CallQuery.Profile {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The only field is required, so even the fallback profile needs a typename.
     */
    public AsProfile(@NotNull final String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @NotNull
    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @NotNull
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
      // Compares only the typename, so two fallback profiles with the same type name are equal.
      if (o instanceof AsProfile) {
        AsProfile that = (AsProfile) o;
        return this.__typename.equals(that.__typename);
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

    /**
     * Reads just __typename; this is the mapper Profile.Mapper uses when neither fragment read
     * returns a value.
     */
    public final static class Mapper implements ResponseFieldMapper<AsProfile> {
      @Override
      public AsProfile map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsProfile(__typename);
      }
    }
  }

  public static class Language {
    /**
     * Two non-null string fields, indexed 0 for __typename and 1 for name.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String name;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required.
     */
    public Language(@NotNull final String __typename, @NotNull final String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @NotNull
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Language{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Language) {
        Language that = (Language) o;
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name);
      }
      return false;
    }

    /**
     * Two rounds: h = 1000003 ^ typenameHash, then h = h * 1000003 ^ nameHash. The multiplication
     * exceeds the int range and wraps, which the scheme accepts.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public final static class Mapper implements ResponseFieldMapper<Language> {
      @Override
      public Language map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Language(__typename, name);
      }
    }
  }

  public static class Call {
    /**
     * Nine entries indexed 0 to 8. The three timestamps are nullable DATETIME scalars,
     * participants is a non-null list, and review is a nullable object; mapper and marshaller both
     * walk these indices.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("requestTime", "requestTime", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startTime", "startTime", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("endTime", "endTime", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("participants", "participants", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("review", "review", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int id;

    /**
     * Read through readDouble and stored as a primitive double.
     */
    final double duration;

    @Nullable
    final Object requestTime;

    @Nullable
    final Object startTime;

    @Nullable
    final Object endTime;

    @NotNull
    final CallStatus status;

    /**
     * The list given to the constructor is stored as passed; equals, hashCode and toString read it
     * on each use or cache from it.
     */
    @NotNull
    final List<Participant> participants;

    @Nullable
    final Review review;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The timestamps and review may be null, while typename, status and participants are required.
     */
    public Call(@NotNull final String __typename, final int id, final double duration,
        @Nullable final Object requestTime, @Nullable final Object startTime,
        @Nullable final Object endTime, @NotNull final CallStatus status,
        @NotNull final List<Participant> participants, @Nullable final Review review) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.duration = duration;
      this.requestTime = requestTime;
      this.startTime = startTime;
      this.endTime = endTime;
      this.status = Utils.checkNotNull(status, "status == null");
      this.participants = Utils.checkNotNull(participants, "participants == null");
      this.review = review;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public double duration() {
      return this.duration;
    }

    @Nullable
    public Object requestTime() {
      return this.requestTime;
    }

    @Nullable
    public Object startTime() {
      return this.startTime;
    }

    @Nullable
    public Object endTime() {
      return this.endTime;
    }

    @NotNull
    public CallStatus status() {
      return this.status;
    }

    @NotNull
    public List<Participant> participants() {
      return this.participants;
    }

    @Nullable
    public Review review() {
      return this.review;
    }

    /**
     * Walks the nine fields in index order; the timestamps go through writeCustom so their scalar
     * adapter serializes them, including when null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeDouble($responseFields[2], duration);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], requestTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], startTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], endTime);
          writer.writeString($responseFields[6], status.rawValue());
          // The list writer casts the raw items list back to Participant, the only element type
          // this field ever holds, and writes each element through its own marshaller.
          writer.writeList($responseFields[7], participants, new ResponseWriter.ListWriter() {
            public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
              for (final Participant $item : (List<Participant>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // A missing review is written as a null object, matching the nullable field.
          writer.writeObject($responseFields[8], review != null ? review.marshaller() : null);
        }
      };
    }

    @NotNull
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Call{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "duration=" + duration + ", "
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
      if (o instanceof Call) {
        Call that = (Call) o;
        // duration is compared through doubleToLongBits, so NaN equals NaN while 0.0 and -0.0
        // differ, which keeps equals consistent with the Double hash used in hashCode.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && Double.doubleToLongBits(this.duration) == Double.doubleToLongBits(that.duration)
         && ((this.requestTime == null) ? (that.requestTime == null) : this.requestTime.equals(that.requestTime))
         && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
         && this.status.equals(that.status)
         && this.participants.equals(that.participants)
         && ((this.review == null) ? (that.review == null) : this.review.equals(that.review));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nine rounds of multiply by 1000003 then xor. Nullable fields contribute 0 when absent, and
      // the list hash is List.hashCode over the participants.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        // Double.hashCode is also based on the bit pattern, so values that equals treats as the
        // same hash the same way.
        h ^= Double.valueOf(duration).hashCode();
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

    public final static class Mapper implements ResponseFieldMapper<Call> {
      /**
       * One instance of each child mapper serves the whole participants list and the review of
       * every call read.
       */
      final Participant.Mapper participantFieldMapper = new Participant.Mapper();

      final Review.Mapper reviewFieldMapper = new Review.Mapper();

      @Override
      public Call map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final double duration = reader.readDouble($responseFields[2]);
        final Object requestTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Object startTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Object endTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String statusStr = reader.readString($responseFields[6]);
        // A null status string is kept as null and is then rejected by the constructor.
        final CallStatus status = statusStr != null ? CallStatus.safeValueOf(statusStr) : null;
        // Two levels of callback: the list reader is called once per element and opens that
        // element as an object, which Participant.Mapper fills in. For a call with three
        // participants, participantFieldMapper.map runs three times and the list keeps the
        // response order.
        final List<Participant> participants = reader.readList($responseFields[7], new ResponseReader.ListReader<Participant>() {
          @NotNull
          public Participant read(@NotNull final ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Participant>() {
              @NotNull
              public Participant read(@NotNull final ResponseReader reader) {
                return participantFieldMapper.map(reader);
              }
            });
          }
        });
        // The nullable review is read through the shared Review.Mapper.
        final Review review = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Review>() {
          @NotNull
          public Review read(@NotNull final ResponseReader reader) {
            return reviewFieldMapper.map(reader);
          }
        });
        return new Call(__typename, id, duration, requestTime, startTime, endTime, status, participants, review);
      }
    }
  }

  /**
   * Mutable helper for building a query; setting id only stores it, and nothing is validated until
   * build.
   */
  public static final class Builder {
    /**
     * An int field starts at 0, so builder().build() without calling id queries the call with id
     * 0.
     */
    private int id;

    Builder() {
    }

    public Builder id(final int id) {
      this.id = id;
      return this;
    }

    /**
     * Each build creates a new query with new Variables, so changing the builder afterwards does
     * not affect queries already built.
     */
    public CallQuery build() {
      return new CallQuery(id);
    }
  }

  /**
   * Profile branch chosen when the first fragment condition, DoctorProfile, matches; its fields
   * mirror AsClientProfile one for one.
   */
  public static class AsDoctorProfile implements CallQuery.Profile {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastname", "lastname", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sex", "sex", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int id;

    @NotNull
    final String name;

    @NotNull
    final String lastname;

    @NotNull
    final Gender sex;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * As with the client branch, every reference field is required and sex must be a non-null
     * Gender.
     */
    public AsDoctorProfile(@NotNull final String __typename, final int id, @NotNull final String name,
        @NotNull final String lastname, @NotNull final Gender sex) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = Utils.checkNotNull(name, "name == null");
      this.lastname = Utils.checkNotNull(lastname, "lastname == null");
      this.sex = Utils.checkNotNull(sex, "sex == null");
    }

    @NotNull
    @Override
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @NotNull
    public String lastname() {
      return this.lastname;
    }

    @NotNull
    public Gender sex() {
      return this.sex;
    }

    /**
     * Writes the fields in index order, sending sex as its rawValue string.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], lastname);
          writer.writeString($responseFields[4], sex.rawValue());
        }
      };
    }

    @NotNull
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
      // Matches only another AsDoctorProfile, so equal-looking client and doctor profiles compare
      // unequal.
      if (o instanceof AsDoctorProfile) {
        AsDoctorProfile that = (AsDoctorProfile) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.name.equals(that.name)
         && this.lastname.equals(that.lastname)
         && this.sex.equals(that.sex);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same five-field fold as AsClientProfile, cached after the first computation.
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

    public final static class Mapper implements ResponseFieldMapper<AsDoctorProfile> {
      @Override
      public AsDoctorProfile map(final ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String lastname = reader.readString($responseFields[3]);
        // The sex string is converted through Gender.safeValueOf only when non-null; otherwise
        // null goes to the constructor's check.
        final String sexStr = reader.readString($responseFields[4]);
        final Gender sex = sexStr != null ? Gender.safeValueOf(sexStr) : null;
        return new AsDoctorProfile(__typename, id, name, lastname, sex);
      }
    }
  }
}
