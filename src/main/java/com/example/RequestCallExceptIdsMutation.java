/*
 * Describes one GraphQL mutation as a self-contained Apollo operation: it carries the mutation
 * text, its fixed id and name, the exceptIds variable, and an immutable tree of response models.
 * Request building goes through composeRequestBody, which hands the operation and its Variables
 * marshaller to OperationRequestBodyComposer. On the way back, parse hands the bytes to
 * SimpleOperationResponseParser. That parser drives Data.Mapper, which calls the nested Mapper of
 * each model in turn: RequestCall, Call, each Participant, Account and finally Profile. Each
 * model's static $responseFields array is shared by its mapper and its marshaller, so reading and
 * writing always use the same field order.
 */
package com.example;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
 * Data appears as both the raw and the wrapped type parameter, which is why wrapData can return
 * its argument unchanged.
 */
public final class RequestCallExceptIdsMutation implements Mutation<RequestCallExceptIdsMutation.Data, RequestCallExceptIdsMutation.Data, RequestCallExceptIdsMutation.Variables> {
  /**
   * A fixed identifier for this exact query text, returned by operationId(); it has to change
   * whenever QUERY_DOCUMENT changes or the two no longer describe the same operation.
   */
  public static final String OPERATION_ID = "dd8b80c38007ad473a8afecb8dd29c6026bbce9e3d3d0534e575d29550fa2f54";

  /**
   * Minified once, when the class loads, so every request reuses the same compact string. Every
   * field selected here has a matching entry in the $responseFields array of one of the nested
   * models below, and the two must be edited together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RequestCallExceptIds($exceptIds: [Int]!) {\n"
        + "  requestCall(data: {except: $exceptIds}) {\n"
        + "    __typename\n"
        + "    waitingQueueCount\n"
        + "    call {\n"
        + "      __typename\n"
        + "      id\n"
        + "      twilioToken\n"
        + "      room\n"
        + "      requestTime\n"
        + "      startTime\n"
        + "      endTime\n"
        + "      status\n"
        + "      participants {\n"
        + "        __typename\n"
        + "        id\n"
        + "        twilioToken\n"
        + "        account {\n"
        + "          __typename\n"
        + "          id\n"
        + "          email\n"
        + "          accountStatus\n"
        + "          subscriptionStatus\n"
        + "          role\n"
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
        + "              type\n"
        + "              name\n"
        + "              lastname\n"
        + "              bio\n"
        + "            }\n"
        + "            ... on SystemUserProfile {\n"
        + "              id\n"
        + "              type\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "        role\n"
        + "        status\n"
        + "        joinTime\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}");

  /**
   * Anonymous singleton returned by name(); the operation name must equal the name declared after
   * the mutation keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RequestCallExceptIds";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request body composed from this
   * instance carries the same exceptIds.
   */
  private final RequestCallExceptIdsMutation.Variables variables;

  /**
   * Rejects a null list before Variables is built, because the Variables marshaller iterates the
   * list without a null check. An empty list is accepted and is sent as an empty JSON array.
   */
  public RequestCallExceptIdsMutation(List<Integer> exceptIds) {
    Utils.checkNotNull(exceptIds, "exceptIds == null");
    variables = new RequestCallExceptIdsMutation.Variables(exceptIds);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public RequestCallExceptIdsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RequestCallExceptIdsMutation.Data> responseFieldMapper() {
    // A fresh mapper tree is created on every call; each mapper holds only its child mappers and
    // no per-response state.
    return new RequestCallExceptIdsMutation.Data.Mapper();
  }

  @Override
  public RequestCallExceptIdsMutation.Data wrapData(RequestCallExceptIdsMutation.Data data) {
    // Identity, because the operation's data type and wrapped type are the same class.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor; Builder.build ends up in the same constructor and the same
   * null check.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All four parse overloads end here; the shared parser reads the JSON body and uses
    // responseFieldMapper() to build Data from its data object.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Without explicit adapters, custom scalars such as the DATETIME and DATE fields are decoded
    // with ScalarTypeAdapters.DEFAULT, so their Object-typed values depend on what those defaults
    // produce.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Default body: automatic persisted queries off (false) and the full query text included
    // (true), so the server receives QUERY_DOCUMENT alongside the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose persisted-query mode and whether the query text is omitted; the flags
    // are passed through unchanged.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Mutation root
   */
  public static class Data implements Operation.Data {
    /**
     * Single root field. Its argument map encodes data: {except: $exceptIds}, with the inner value
     * stored as a variable reference (kind and variableName) rather than a literal. The reader and
     * writer resolve it against the exceptIds entry in Variables.valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("requestCall", "requestCall", new UnmodifiableMapBuilder<String, Object>(1)
        .put("data", new UnmodifiableMapBuilder<String, Object>(1)
          .put("except", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "exceptIds")
          .build())
        .build()).build()
      , false, Collections.<ResponseField.Condition>emptyList())
    };

    final RequestCall requestCall;

    /**
     * $toString, $hashCode and $hashCodeMemoized are lazy caches. They are transient so they never
     * travel with a serialized object, and volatile so that a value written by one thread becomes
     * visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(RequestCall requestCall) {
      // requestCall is declared non-optional in $responseFields, so a Data without it cannot be
      // built.
      this.requestCall = Utils.checkNotNull(requestCall, "requestCall == null");
    }

    /**
     * Create a call
     */
    public RequestCall requestCall() {
      return this.requestCall;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object by delegating to RequestCall's own marshaller, which
          // recursively writes Call, each Participant and so on down the tree.
          writer.writeObject($responseFields[0], requestCall.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and then reused. If two threads race here, both build identical
      // strings, so whichever write lands last makes no difference. The cache is sound only
      // because every field is final.
      if ($toString == null) {
        $toString = "Data{"
          + "requestCall=" + requestCall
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
        // Equality is structural: it recurses through RequestCall, Call, the participant list and
        // Account, so two Data objects are equal only when every nested value matches.
        return this.requestCall.equals(that.requestCall);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and cached. $hashCode is written before the volatile flag, so
      // any thread that sees the flag set also sees the finished hash. With a single field the
      // result is 1000003 XOR requestCall.hashCode().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= requestCall.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The child mapper is created once per Data.Mapper and reused for every object this mapper
       * reads.
       */
      final RequestCall.Mapper requestCallFieldMapper = new RequestCall.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject positions the reader on the requestCall JSON object and passes a nested
        // reader to the callback. The callback hands that reader to RequestCall.Mapper.
        final RequestCall requestCall = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RequestCall>() {
          @Override
          public RequestCall read(ResponseReader reader) {
            return requestCallFieldMapper.map(reader);
          }
        });
        return new Data(requestCall);
      }
    }
  }

  /**
   * Create a call
   */
  public static class RequestCall {
    /**
     * Index order matters: marshaller() and Mapper.map address these entries by position (0 =
     * __typename, 1 = waitingQueueCount, 2 = call). Reordering the array without updating both
     * breaks reading and writing alike.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("waitingQueueCount", "waitingQueueCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("call", "call", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Stored as a primitive int, so the schema's non-null guarantee is enforced by the type
     * itself, and there is no null case in equals or hashCode.
     */
    final int waitingQueueCount;

    final Call call;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RequestCall(String __typename, int waitingQueueCount, Call call) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // No null check is needed for a primitive; every other reference field is checked because
      // all three are declared non-optional.
      this.waitingQueueCount = waitingQueueCount;
      this.call = Utils.checkNotNull(call, "call == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Current count of calls in waiting queue
     */
    public int waitingQueueCount() {
      return this.waitingQueueCount;
    }

    public Call call() {
      return this.call;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in the same order as $responseFields, with each call passing the
          // matching descriptor so the writer uses the right response name.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], waitingQueueCount);
          writer.writeObject($responseFields[2], call.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RequestCall{"
          + "__typename=" + __typename + ", "
          + "waitingQueueCount=" + waitingQueueCount + ", "
          + "call=" + call
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RequestCall) {
        RequestCall that = (RequestCall) o;
        // __typename takes part in equality, so two objects with equal data but different reported
        // types are not equal.
        return this.__typename.equals(that.__typename)
         && this.waitingQueueCount == that.waitingQueueCount
         && this.call.equals(that.call);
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
        // An int field is XORed in directly, with no hashCode() call. For example, after
        // __typename the running value is multiplied by 1000003, then a waitingQueueCount of 3
        // flips its two lowest bits.
        h ^= waitingQueueCount;
        h *= 1000003;
        h ^= call.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RequestCall> {
      final Call.Mapper callFieldMapper = new Call.Mapper();

      @Override
      public RequestCall map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt yields a primitive here. The field is non-optional, so a missing value is left
        // to the reader's own handling rather than to the constructor's checks.
        final int waitingQueueCount = reader.readInt($responseFields[1]);
        final Call call = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Call>() {
          @Override
          public Call read(ResponseReader reader) {
            return callFieldMapper.map(reader);
          }
        });
        return new RequestCall(__typename, waitingQueueCount, call);
      }
    }
  }

  /**
   * Model of the call
   */
  public static class Call {
    /**
     * Positions 4 to 6 are custom DATETIME scalars marked optional (true); everything else is
     * required. The marshaller casts exactly those three entries to CustomTypeField, so changing a
     * field's kind requires changing the cast too.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("twilioToken", "twilioToken", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("room", "room", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("requestTime", "requestTime", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startTime", "startTime", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("endTime", "endTime", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("participants", "participants", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String twilioToken;

    final String room;

    /**
     * Typed as Object because a custom scalar's Java class is decided by the ScalarTypeAdapters
     * used at parse time, not by this model.
     */
    final Object requestTime;

    final Object startTime;

    final Object endTime;

    final CallStatus status;

    final List<Participant> participants;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Call(String __typename, int id, String twilioToken,
        String room, Object requestTime, Object startTime,
        Object endTime, CallStatus status,
        List<Participant> participants) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.twilioToken = Utils.checkNotNull(twilioToken, "twilioToken == null");
      this.room = Utils.checkNotNull(room, "room == null");
      // The three timestamps are stored without checks because the schema allows them to be null.
      // This is why equals and hashCode handle null for these three fields only.
      this.requestTime = requestTime;
      this.startTime = startTime;
      this.endTime = endTime;
      this.status = Utils.checkNotNull(status, "status == null");
      this.participants = Utils.checkNotNull(participants, "participants == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String twilioToken() {
      return this.twilioToken;
    }

    public String room() {
      return this.room;
    }

    public Object requestTime() {
      return this.requestTime;
    }

    public Object startTime() {
      return this.startTime;
    }

    public Object endTime() {
      return this.endTime;
    }

    public CallStatus status() {
      return this.status;
    }

    public List<Participant> participants() {
      return this.participants;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], twilioToken);
          writer.writeString($responseFields[3], room);
          // The cast is needed to reach writeCustom's CustomTypeField parameter. The writer
          // converts the value through the scalar adapters, the reverse of readCustomType in the
          // mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], requestTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], startTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], endTime);
          // Enums are written as their rawValue() string, the same text the mapper turns back into
          // a CallStatus with safeValueOf.
          writer.writeString($responseFields[7], status.rawValue());
          // The list writer is a callback: the writer opens the JSON array and then lets this code
          // emit each element as an object through that Participant's own marshaller.
          writer.writeList($responseFields[8], participants, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List parameter is cast back to List<Participant>; that is sound here
              // because the writer hands back the participants list passed just above.
              for (Participant $item : (List<Participant>) items) {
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
        $toString = "Call{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "twilioToken=" + twilioToken + ", "
          + "room=" + room + ", "
          + "requestTime=" + requestTime + ", "
          + "startTime=" + startTime + ", "
          + "endTime=" + endTime + ", "
          + "status=" + status + ", "
          + "participants=" + participants
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Call) {
        Call that = (Call) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.twilioToken.equals(that.twilioToken)
         && this.room.equals(that.room)
         && (this.requestTime == null ? that.requestTime == null : this.requestTime.equals(that.requestTime))
         && (this.startTime == null ? that.startTime == null : this.startTime.equals(that.startTime))
         && (this.endTime == null ? that.endTime == null : this.endTime.equals(that.endTime))
         && this.status.equals(that.status)
         && this.participants.equals(that.participants);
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
        h ^= twilioToken.hashCode();
        h *= 1000003;
        h ^= room.hashCode();
        h *= 1000003;
        // A null optional value contributes 0 to the hash, matching equals, which treats two nulls
        // as equal.
        h ^= (requestTime == null) ? 0 : requestTime.hashCode();
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (endTime == null) ? 0 : endTime.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= participants.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Call> {
      final Participant.Mapper participantFieldMapper = new Participant.Mapper();

      @Override
      public Call map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String twilioToken = reader.readString($responseFields[2]);
        final String room = reader.readString($responseFields[3]);
        final Object requestTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Object startTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final Object endTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final CallStatus status;
        // Enum fields arrive as strings and are converted only when present. When the raw value is
        // null, status becomes null, and the Call constructor then rejects it, because status is
        // required there.
        String statusRaw = reader.readString($responseFields[7]);
        if (statusRaw != null) {
          status = CallStatus.safeValueOf(statusRaw);
        } else {
          status = null;
        }
        // Each list element is read through its own item reader. The outer callback runs once per
        // element, and the inner callback delegates to the shared Participant.Mapper.
        final List<Participant> participants = reader.readList($responseFields[8], new ResponseReader.ListReader<Participant>() {
          @Override
          public Participant read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Participant>() {
              @Override
              public Participant read(ResponseReader reader) {
                return participantFieldMapper.map(reader);
              }
            });
          }
        });
        // Argument order must match the constructor's signature; reading every field first means
        // the constructor sees the whole object at once and can enforce all required fields in one
        // place.
        return new Call(__typename, id, twilioToken, room, requestTime, startTime, endTime, status, participants);
      }
    }
  }

  public static class Participant {
    /**
     * All seven fields are required, including the DATETIME joinTime (optional flag false), unlike
     * Call's timestamps.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("twilioToken", "twilioToken", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("account", "account", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("joinTime", "joinTime", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String twilioToken;

    final Account account;

    final ParticipantRole role;

    final ParticipantStatus status;

    final Object joinTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Participant(String __typename, int id, String twilioToken,
        Account account, ParticipantRole role,
        ParticipantStatus status, Object joinTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.twilioToken = Utils.checkNotNull(twilioToken, "twilioToken == null");
      this.account = Utils.checkNotNull(account, "account == null");
      this.role = Utils.checkNotNull(role, "role == null");
      this.status = Utils.checkNotNull(status, "status == null");
      // Because joinTime is required, equals and hashCode below call joinTime directly with no
      // null branch.
      this.joinTime = Utils.checkNotNull(joinTime, "joinTime == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String twilioToken() {
      return this.twilioToken;
    }

    public Account account() {
      return this.account;
    }

    public ParticipantRole role() {
      return this.role;
    }

    public ParticipantStatus status() {
      return this.status;
    }

    public Object joinTime() {
      return this.joinTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], twilioToken);
          // account is never null here, since the constructor checks it, so its marshaller can be
          // called unconditionally.
          writer.writeObject($responseFields[3], account.marshaller());
          writer.writeString($responseFields[4], role.rawValue());
          writer.writeString($responseFields[5], status.rawValue());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], joinTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Participant{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "twilioToken=" + twilioToken + ", "
          + "account=" + account + ", "
          + "role=" + role + ", "
          + "status=" + status + ", "
          + "joinTime=" + joinTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Participant) {
        Participant that = (Participant) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.twilioToken.equals(that.twilioToken)
         && this.account.equals(that.account)
         && this.role.equals(that.role)
         && this.status.equals(that.status)
         && this.joinTime.equals(that.joinTime);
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
        h ^= twilioToken.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<Participant> {
      final Account.Mapper accountFieldMapper = new Account.Mapper();

      @Override
      public Participant map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String twilioToken = reader.readString($responseFields[2]);
        final Account account = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Account>() {
          @Override
          public Account read(ResponseReader reader) {
            return accountFieldMapper.map(reader);
          }
        });
        // role and status of a participant use their own enum types, separate from the AccountRole
        // and AccountStatus used by Account.
        final ParticipantRole role;
        String roleRaw = reader.readString($responseFields[4]);
        if (roleRaw != null) {
          role = ParticipantRole.safeValueOf(roleRaw);
        } else {
          role = null;
        }
        final ParticipantStatus status;
        String statusRaw = reader.readString($responseFields[5]);
        if (statusRaw != null) {
          status = ParticipantStatus.safeValueOf(statusRaw);
        } else {
          status = null;
        }
        // Read through the scalar adapters like Call's timestamps. A null result is rejected by
        // the constructor, because joinTime is required.
        final Object joinTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        return new Participant(__typename, id, twilioToken, account, role, status, joinTime);
      }
    }
  }

  public static class Account {
    /**
     * Six required fields come first. Then come phoneNumber, profileImage and profile, each with
     * the optional flag set to true, and only these three may be null in the constructor, equals
     * and hashCode.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accountStatus", "accountStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subscriptionStatus", "subscriptionStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList()),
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

    final String phoneNumber;

    final String profileImage;

    final Profile profile;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Account(String __typename, int id, String email,
        AccountStatus accountStatus,
        AccountSubscriptionStatus subscriptionStatus, AccountRole role,
        String phoneNumber, String profileImage,
        Profile profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.email = Utils.checkNotNull(email, "email == null");
      this.accountStatus = Utils.checkNotNull(accountStatus, "accountStatus == null");
      this.subscriptionStatus = Utils.checkNotNull(subscriptionStatus, "subscriptionStatus == null");
      this.role = Utils.checkNotNull(role, "role == null");
      // The optional fields are stored as given; null simply means the server returned no value.
      this.phoneNumber = phoneNumber;
      this.profileImage = profileImage;
      this.profile = profile;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String email() {
      return this.email;
    }

    public AccountStatus accountStatus() {
      return this.accountStatus;
    }

    public AccountSubscriptionStatus subscriptionStatus() {
      return this.subscriptionStatus;
    }

    public AccountRole role() {
      return this.role;
    }

    public String phoneNumber() {
      return this.phoneNumber;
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
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], email);
          writer.writeString($responseFields[3], accountStatus.rawValue());
          writer.writeString($responseFields[4], subscriptionStatus.rawValue());
          writer.writeString($responseFields[5], role.rawValue());
          writer.writeString($responseFields[6], phoneNumber);
          writer.writeString($responseFields[7], profileImage);
          // A missing profile is written as an explicit null object, while a present one delegates
          // to whichever Profile implementation was mapped.
          writer.writeObject($responseFields[8], profile != null ? profile.marshaller() : null);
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
          + "phoneNumber=" + phoneNumber + ", "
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
      if (o instanceof Account) {
        Account that = (Account) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.email.equals(that.email)
         && this.accountStatus.equals(that.accountStatus)
         && this.subscriptionStatus.equals(that.subscriptionStatus)
         && this.role.equals(that.role)
         && (this.phoneNumber == null ? that.phoneNumber == null : this.phoneNumber.equals(that.phoneNumber))
         && (this.profileImage == null ? that.profileImage == null : this.profileImage.equals(that.profileImage))
         && (this.profile == null ? that.profile == null : this.profile.equals(that.profile));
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
        // Each optional field falls back to 0 before being XORed in, so an account without a phone
        // number hashes the same way every time.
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

    public static final class Mapper implements ResponseFieldMapper<Account> {
      /**
       * One Profile.Mapper is kept and reused for every account this mapper reads, including its
       * four fragment mappers.
       */
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      @Override
      public Account map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String email = reader.readString($responseFields[2]);
        final AccountStatus accountStatus;
        // Three enum conversions follow the same pattern: read the raw string, convert it when
        // non-null, and otherwise leave null for the constructor to reject, since all three are
        // required.
        String accountStatusRaw = reader.readString($responseFields[3]);
        if (accountStatusRaw != null) {
          accountStatus = AccountStatus.safeValueOf(accountStatusRaw);
        } else {
          accountStatus = null;
        }
        final AccountSubscriptionStatus subscriptionStatus;
        String subscriptionStatusRaw = reader.readString($responseFields[4]);
        if (subscriptionStatusRaw != null) {
          subscriptionStatus = AccountSubscriptionStatus.safeValueOf(subscriptionStatusRaw);
        } else {
          subscriptionStatus = null;
        }
        final AccountRole role;
        String roleRaw = reader.readString($responseFields[5]);
        if (roleRaw != null) {
          role = AccountRole.safeValueOf(roleRaw);
        } else {
          role = null;
        }
        final String phoneNumber = reader.readString($responseFields[6]);
        final String profileImage = reader.readString($responseFields[7]);
        // profile is the one polymorphic field. Its concrete class is chosen inside
        // Profile.Mapper, not here, and a null object skips the callback, leaving profile null.
        final Profile profile = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        return new Account(__typename, id, email, accountStatus, subscriptionStatus, role, phoneNumber, profileImage, profile);
      }
    }
  }

  /**
   * Common type of the four profile shapes. Callers can read __typename and marshal any of them,
   * but they need an instanceof check to reach the shape-specific fields.
   */
  public interface Profile {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<Profile> {
      /**
       * All three entries name __typename and differ only in their type condition. The reader uses
       * each condition to decide whether the current object matches ClientProfile, DoctorProfile
       * or SystemUserProfile.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"ClientProfile"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"DoctorProfile"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"SystemUserProfile"})))
      };

      final AsClientProfile.Mapper asClientProfileFieldMapper = new AsClientProfile.Mapper();

      final AsDoctorProfile.Mapper asDoctorProfileFieldMapper = new AsDoctorProfile.Mapper();

      final AsSystemUserProfile.Mapper asSystemUserProfileFieldMapper = new AsSystemUserProfile.Mapper();

      /**
       * Fallback mapper for a profile whose type matches none of the three conditions; it keeps
       * only __typename.
       */
      final AsProfile.Mapper asProfileFieldMapper = new AsProfile.Mapper();

      @Override
      public Profile map(ResponseReader reader) {
        // Fragments are tried in a fixed order. A non-null result means the condition matched, and
        // the method returns right away, so later fragments are not read for that object.
        AsClientProfile asClientProfile = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsClientProfile>() {
          @Override
          public AsClientProfile read(ResponseReader reader) {
            return asClientProfileFieldMapper.map(reader);
          }
        });
        // For example, if __typename is DoctorProfile, this first check yields null and the method
        // moves on to the DoctorProfile fragment below.
        if (asClientProfile != null) {
          return asClientProfile;
        }
        AsDoctorProfile asDoctorProfile = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsDoctorProfile>() {
          @Override
          public AsDoctorProfile read(ResponseReader reader) {
            return asDoctorProfileFieldMapper.map(reader);
          }
        });
        if (asDoctorProfile != null) {
          return asDoctorProfile;
        }
        AsSystemUserProfile asSystemUserProfile = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<AsSystemUserProfile>() {
          @Override
          public AsSystemUserProfile read(ResponseReader reader) {
            return asSystemUserProfileFieldMapper.map(reader);
          }
        });
        if (asSystemUserProfile != null) {
          return asSystemUserProfile;
        }
        // Reached only when none of the three conditions matched, so a type added to the schema
        // later still maps, with only its __typename available.
        return asProfileFieldMapper.map(reader);
      }
    }
  }

  /**
   * Client Profile
   */
  public static class AsClientProfile implements Profile {
    /**
     * Mirrors the fields selected inside the ClientProfile inline fragment of QUERY_DOCUMENT, with
     * birthday read as the custom DATE scalar.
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

    /**
     * Object for the same reason as the DATETIME fields: its Java class depends on the adapter
     * registered for DATE.
     */
    final Object birthday;

    final Gender sex;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsClientProfile(String __typename, int id, AccountType type,
        String name, String lastname, Object birthday,
        Gender sex) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.type = Utils.checkNotNull(type, "type == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.lastname = Utils.checkNotNull(lastname, "lastname == null");
      // birthday and sex are required for this shape, so a client profile missing either one
      // cannot be constructed.
      this.birthday = Utils.checkNotNull(birthday, "birthday == null");
      this.sex = Utils.checkNotNull(sex, "sex == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public AccountType type() {
      return this.type;
    }

    public String name() {
      return this.name;
    }

    public String lastname() {
      return this.lastname;
    }

    public Object birthday() {
      return this.birthday;
    }

    public Gender sex() {
      return this.sex;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          // type and sex are written as their raw strings, the same strings the mapper converts
          // back with safeValueOf.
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
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsClientProfile) {
        AsClientProfile that = (AsClientProfile) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.type.equals(that.type)
         && this.name.equals(that.name)
         && this.lastname.equals(that.lastname)
         && this.birthday.equals(that.birthday)
         && this.sex.equals(that.sex);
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
        // birthday is required, so its own hashCode is called directly. The result therefore
        // depends on how the adapter's value class defines hashCode.
        h ^= birthday.hashCode();
        h *= 1000003;
        h ^= sex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsClientProfile> {
      @Override
      public AsClientProfile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final AccountType type;
        String typeRaw = reader.readString($responseFields[2]);
        // type is converted only when present; a null raw value stays null and is then rejected by
        // the constructor.
        if (typeRaw != null) {
          type = AccountType.safeValueOf(typeRaw);
        } else {
          type = null;
        }
        final String name = reader.readString($responseFields[3]);
        final String lastname = reader.readString($responseFields[4]);
        final Object birthday = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final Gender sex;
        String sexRaw = reader.readString($responseFields[6]);
        if (sexRaw != null) {
          sex = Gender.safeValueOf(sexRaw);
        } else {
          sex = null;
        }
        return new AsClientProfile(__typename, id, type, name, lastname, birthday, sex);
      }
    }
  }

  /**
   * Doctor Profile
   */
  public static class AsDoctorProfile implements Profile {
    /**
     * Mirrors the DoctorProfile inline fragment; bio is the only optional field of this shape.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastname", "lastname", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bio", "bio", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final AccountType type;

    final String name;

    final String lastname;

    /**
     * May be null when the server sends no bio; equals and hashCode treat null as a value of its
     * own.
     */
    final String bio;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsDoctorProfile(String __typename, int id, AccountType type,
        String name, String lastname, String bio) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.type = Utils.checkNotNull(type, "type == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.lastname = Utils.checkNotNull(lastname, "lastname == null");
      // Stored unchecked, unlike the four required fields above it.
      this.bio = bio;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public AccountType type() {
      return this.type;
    }

    public String name() {
      return this.name;
    }

    public String lastname() {
      return this.lastname;
    }

    public String bio() {
      return this.bio;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], type.rawValue());
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], lastname);
          // A null bio is passed straight to the writer, which records the field as null.
          writer.writeString($responseFields[5], bio);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsDoctorProfile{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "name=" + name + ", "
          + "lastname=" + lastname + ", "
          + "bio=" + bio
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
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.type.equals(that.type)
         && this.name.equals(that.name)
         && this.lastname.equals(that.lastname)
         && (this.bio == null ? that.bio == null : this.bio.equals(that.bio));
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
        // A missing bio adds 0 after the final multiply, so the hash still depends on every
        // earlier field.
        h ^= (bio == null) ? 0 : bio.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsDoctorProfile> {
      @Override
      public AsDoctorProfile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final AccountType type;
        String typeRaw = reader.readString($responseFields[2]);
        if (typeRaw != null) {
          type = AccountType.safeValueOf(typeRaw);
        } else {
          type = null;
        }
        final String name = reader.readString($responseFields[3]);
        final String lastname = reader.readString($responseFields[4]);
        // Read as a plain string with no conversion, so a missing bio arrives as null and is
        // accepted.
        final String bio = reader.readString($responseFields[5]);
        return new AsDoctorProfile(__typename, id, type, name, lastname, bio);
      }
    }
  }

  /**
   * SystemUser Profile
   */
  public static class AsSystemUserProfile implements Profile {
    /**
     * The smallest named shape: only the fields common to every profile fragment (__typename, id
     * and type).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final AccountType type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsSystemUserProfile(String __typename, int id, AccountType type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      // type is required here as in the other shapes, so every named profile carries a non-null
      // AccountType.
      this.type = Utils.checkNotNull(type, "type == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public AccountType type() {
      return this.type;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          // Written in the same order as $responseFields, matching the order the mapper reads
          // them.
          writer.writeString($responseFields[2], type.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsSystemUserProfile{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSystemUserProfile) {
        AsSystemUserProfile that = (AsSystemUserProfile) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.type.equals(that.type);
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsSystemUserProfile> {
      @Override
      public AsSystemUserProfile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final AccountType type;
        String typeRaw = reader.readString($responseFields[2]);
        // Same null handling as the other shapes; only a non-null raw string reaches safeValueOf.
        if (typeRaw != null) {
          type = AccountType.safeValueOf(typeRaw);
        } else {
          type = null;
        }
        return new AsSystemUserProfile(__typename, id, type);
      }
    }
  }

  /**
   * Holds a profile whose type matched no fragment condition; __typename is the only data kept.
   */
  public static class AsProfile implements Profile {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsProfile(String __typename) {
      // Even the fallback requires __typename, since the server always sends that field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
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
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked value: for __typename "A", whose String hash is 65, the result is 1000003 XOR 65
        // = 999938.
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsProfile> {
      @Override
      public AsProfile map(ResponseReader reader) {
        // Reads only __typename even if the object carries more fields, because this shape
        // declares no others.
        final String __typename = reader.readString($responseFields[0]);
        return new AsProfile(__typename);
      }
    }
  }

  /**
   * Holds the single mutation variable and exposes it in two forms: valueMap for lookups of
   * variable references such as the one in Data.$responseFields, and marshaller for writing the
   * variables JSON into the request body.
   */
  public static final class Variables extends Operation.Variables {

    private final List<Integer> exceptIds;

    /**
     * A LinkedHashMap keeps variables in insertion order; it is transient, so it is not carried by
     * serialization and is rebuilt only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(List<Integer> exceptIds) {
      this.exceptIds = exceptIds;
      // The same list reference is stored both as the field and as the map value, so both views
      // always show the same contents.
      this.valueMap.put("exceptIds", exceptIds);
    }

    public List<Integer> exceptIds() {
      return exceptIds;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables; the list inside the
      // map is not wrapped.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes exceptIds as a JSON array under the same name used in QUERY_DOCUMENT
          // ($exceptIds) and in the variable reference of the root field.
          writer.writeList("exceptIds", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // One writeInt per element, in list order; for a list of 4 and 7, the array is
              // written as [4,7].
              for (Integer $item : exceptIds) {
                listItemWriter.writeInt($item);
              }
            }
          });
        }
      };
    }
  }

  /**
   * Mutable helper that collects exceptIds before building the immutable operation; one instance
   * can be reused, with later build calls picking up any new list.
   */
  public static final class Builder {
    private List<Integer> exceptIds;

    Builder() {
    }

    /**
     * Returns this so calls can be chained, as in builder().exceptIds(ids).build().
     */
    public Builder exceptIds(List<Integer> exceptIds) {
      this.exceptIds = exceptIds;
      return this;
    }

    public RequestCallExceptIdsMutation build() {
      // Fails early if exceptIds was never set, before the constructor repeats the same check.
      Utils.checkNotNull(exceptIds, "exceptIds == null");
      return new RequestCallExceptIdsMutation(exceptIds);
    }
  }
}
