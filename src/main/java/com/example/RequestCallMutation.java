/*
 * Builds a GraphQL mutation that asks the server to start a call, and turns the server's reply
 * back into Java objects. The caller supplies an integer target and a list of integers to exclude,
 * through the constructor or the Builder. Variables holds these values and writes them into the
 * request body that OperationRequestBodyComposer assembles with QUERY_DOCUMENT. On the way back,
 * the parse methods hand the JSON to Data.Mapper, which walks down through RequestCall, Call,
 * Participant, Account and Profile. Each nested Mapper reads fields in the order of its
 * $responseFields array, and each marshaller writes them back in that same order.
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
 * The operation object carries the immutable Variables and the static query text, name and id; the
 * Apollo runtime calls its methods to build the request and to decode the response. Its three type
 * parameters are Data, Data and Variables, so the decoded data needs no further wrapping.
 */
public final class RequestCallMutation
    implements Mutation<RequestCallMutation.Data, RequestCallMutation.Data, RequestCallMutation.Variables> {
  /**
   * Fixed identifier string that operationId() returns unchanged; the request composer receives it
   * through this object, and it must only change together with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "684ddc273091c6af78b6d1fd3224bd3a1c20c187b55ff4139c83111c894f4995";

  /**
   * The minifier is run once at class load, so every request reuses the same compacted text; the
   * field names selected here must match the $responseFields arrays of the nested classes, or
   * those fields will not be found when the response is read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RequestCall($to : Int!, $exceptIds: [Int]!) {\n"
        + "  requestCall(data: {to: $to, except: $exceptIds}) {\n"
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
        + "}"
  );

  /**
   * Anonymous OperationName shared by all instances; name() reports the operation as
   * "RequestCall", the same name the query text declares after the mutation keyword.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RequestCall";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every request built from this object sends
   * the same values.
   */
  private final Variables variables;

  /**
   * The list must be non-null, while the int has no range check; for example, new
   * RequestCallMutation(7, list) produces Variables whose valueMap holds to=7 and the given list.
   */
  public RequestCallMutation(int to, List<Integer> exceptIds) {
    Utils.checkNotNull(exceptIds, "exceptIds == null");
    variables = new Variables(to, exceptIds);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper is returned on each call, and each such mapper builds its own chain of
   * nested mappers down to the profile fragments.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Alternative to the constructor that lets the two values be set one at a time; build() applies
   * the same null check on the list.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The main decoding path; the other three parse overloads all end here, and the parser drives
   * responseFieldMapper() to turn the response into Data.
   */
  @Override public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a new okio Buffer so that they can be read as a BufferedSource by the
   * overload above.
   */
  @Override public Response<Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, the same default the argument-less composeRequestBody() uses.
   */
  @Override public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes false for automatic persisted queries and true for including the query document, so the
   * full QUERY_DOCUMENT text goes into the body.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same flags as the overload above, with the default scalar adapters.
   */
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The only overload that lets the caller choose both flags, for example sending without the
   * query text when the server already knows the operation.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Identity function: the operation's data and wrapped types are both Data, so the parsed value
   * is returned as is.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Holds the two inputs both as typed fields for the accessors and the marshaller, and as a
   * name-to-value map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists "to" before "exceptIds"; the field
     * is transient, so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int to;

    private final List<Integer> exceptIds;

    /**
     * Package-private, so outside code creates Variables only through RequestCallMutation; the map
     * keys must match the variable names declared in QUERY_DOCUMENT.
     */
    Variables(int to, List<Integer> exceptIds) {
      this.to = to;
      this.exceptIds = exceptIds;
      this.valueMap.put("to", to);
      this.valueMap.put("exceptIds", exceptIds);
    }

    public int to() {
      return to;
    }

    public List<Integer> exceptIds() {
      return exceptIds;
    }

    /**
     * Returns a read-only view over the internal map, so callers cannot add or remove entries; the
     * exceptIds list inside it is the same list object that was passed in.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables in order: first to as an int, then exceptIds as a list; these names
     * must match the $to and $exceptIds variables in the query text.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("to", to);
          // Each element goes out through writeInt in list order; for exceptIds [3, 9] the written
          // list is 3 then 9, and an empty list writes an empty array.
          writer.writeList("exceptIds", new InputFieldWriter.ListWriter() {
            @Override
            @SuppressWarnings("unchecked")
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final Integer $item : exceptIds) {
                listItemWriter.writeInt($item);
              }
            }
          });
        }
      };
    }
  }

  /**
   * Mutable and chainable: each setter returns this, so calls can be joined, as in
   * builder().to(7).exceptIds(list).build().
   */
  public static final class Builder {
    /**
     * An int defaults to 0, so a Builder whose to() is never called builds a mutation with to
     * equal to 0.
     */
    private int to;

    /**
     * Stays null until exceptIds() is called; build() rejects that case.
     */
    private List<Integer> exceptIds;

    Builder() {
    }

    public Builder to(int to) {
      this.to = to;
      return this;
    }

    public Builder exceptIds(List<Integer> exceptIds) {
      this.exceptIds = exceptIds;
      return this;
    }

    /**
     * Fails with the message "exceptIds == null" when the list was never set or was set to null;
     * the constructor it calls repeats the same check.
     */
    public RequestCallMutation build() {
      Utils.checkNotNull(exceptIds, "exceptIds == null");
      return new RequestCallMutation(to, exceptIds);
    }
  }

  /**
   * Root of the decoded response: it holds the single requestCall object and can write itself back
   * out through marshaller().
   */
  public static class Data implements Operation.Data {
    /**
     * One entry describes the requestCall field together with its argument map; the inner map
     * under "data" turns its to and except keys into references to the variables named to and
     * exceptIds, mirroring the call in the query text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("requestCall", "requestCall", new UnmodifiableMapBuilder<String, Object>(1)
        .put("data", new UnmodifiableMapBuilder<String, Object>(2)
          .put("to", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "to")
          .build())
          .put("except", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "exceptIds")
          .build())
        .build()).build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null, as the constructor enforces; equals, hashCode and toString all depend on this.
     */
    final RequestCall requestCall;

    /**
     * Built lazily on the first toString() call and reused afterwards; the volatile field makes
     * the finished string visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * hashCode() writes $hashCode first and sets this flag second; because both fields are
     * volatile, a thread that sees the flag as true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(RequestCall requestCall) {
      // A missing requestCall object in the response fails here, while Data is being built.
      this.requestCall = Utils.checkNotNull(requestCall, "requestCall == null");
    }

    public RequestCall requestCall() {
      return this.requestCall;
    }

    /**
     * Writes requestCall as a nested object through field 0 of $responseFields, giving the same
     * shape the Mapper reads.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], requestCall.marshaller());
        }
      };
    }

    /**
     * The cached string is safe to keep because every field it is built from is final and cannot
     * change afterwards.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "requestCall=" + requestCall
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when their requestCall objects are equal, which in turn compares
     * the whole nested tree down to the profiles.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.requestCall.equals(that.requestCall);
      }
      return false;
    }

    /**
     * Multiplies by 1000003 and then XORs in the field's hash; if requestCall.hashCode() were 5, h
     * would be 1000003 ^ 5 = 1000006, and that value is cached for later calls.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= requestCall.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The entry point of decoding; it builds a RequestCall.Mapper once and reuses it on every map
     * call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final RequestCall.Mapper requestCallFieldMapper = new RequestCall.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject uses the nested reader only for the object found under the requestCall field;
        // the new Data then checks that the result is not null.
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
   * The requestCall result: a type name, a waiting-queue count and the call that was created or
   * found.
   */
  public static class RequestCall {
    /**
     * The order here fixes the indexes used by the marshaller and the Mapper: 0 is __typename, 1
     * is waitingQueueCount and 2 is call; all three are declared non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("waitingQueueCount", "waitingQueueCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("call", "call", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int waitingQueueCount;

    final Call call;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The type name and call must be non-null; waitingQueueCount is a primitive int and has no
     * range check.
     */
    public RequestCall(String __typename, int waitingQueueCount, Call call) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.waitingQueueCount = waitingQueueCount;
      this.call = Utils.checkNotNull(call, "call == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int waitingQueueCount() {
      return this.waitingQueueCount;
    }

    public Call call() {
      return this.call;
    }

    /**
     * Writes the three fields in array order and nests the call's own marshaller for index 2.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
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
        // Compares the strings and the nested call with equals, and the int count with ==.
        return this.__typename.equals(that.__typename)
         && this.waitingQueueCount == that.waitingQueueCount
         && this.call.equals(that.call);
      }
      return false;
    }

    /**
     * Mixes three fields in turn: after the type name step h is 1000003 ^ typename hash, and each
     * later multiplication by 1000003 can overflow and wrap around as Java int arithmetic does.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= waitingQueueCount;
        h *= 1000003;
        h ^= call.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Owns a single Call.Mapper and reuses it for every call object it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<RequestCall> {
      final Call.Mapper callFieldMapper = new Call.Mapper();

      @Override
      public RequestCall map(ResponseReader reader) {
        // The fields are read in array order, 0 to 2, and the RequestCall constructor then checks
        // the non-null ones.
        final String __typename = reader.readString($responseFields[0]);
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
   * A call record with its identifiers, three time values, status and participant list.
   */
  public static class Call {
    /**
     * The three time fields use the DATETIME custom type and are marked optional (true), while
     * status and participants are required; the marshaller and Mapper refer to these by index 0 to
     * 8.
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
     * Stays an Object because its Java type is whatever the scalar adapter for DATETIME produces;
     * it may be null, as may startTime and endTime.
     */
    final Object requestTime;

    final Object startTime;

    final Object endTime;

    final CallStatus status;

    final List<Participant> participants;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the three time values may be null; every other reference argument is checked, so a
     * response missing status or participants fails here.
     */
    public Call(String __typename, int id, String twilioToken, String room, Object requestTime,
        Object startTime, Object endTime, CallStatus status, List<Participant> participants) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.twilioToken = Utils.checkNotNull(twilioToken, "twilioToken == null");
      this.room = Utils.checkNotNull(room, "room == null");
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

    /**
     * Writes all nine fields in the same order as $responseFields; a change there must be made
     * here and in the Mapper as well.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], twilioToken);
          writer.writeString($responseFields[3], room);
          // The cast holds because entries 4 to 6 were created with forCustomType; writeCustom
          // passes null time values through as written.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], requestTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], startTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], endTime);
          // The enum goes out as its raw string, the same string the Mapper turns back into a
          // CallStatus.
          writer.writeString($responseFields[7], status.rawValue());
          // Each participant is written as a nested object through its own marshaller, keeping the
          // list order; the loop casts the raw list to List<Participant>.
          writer.writeList($responseFields[8], participants, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Participant item : (List<Participant>) items) {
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
        // The nullable time fields need the null-aware form; the other fields are never null after
        // construction, so plain equals is enough for them.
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
        // A null time adds 0 to the XOR, so a call with no time value still gets a hash.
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

    /**
     * Keeps a single Participant.Mapper for the whole participants list.
     */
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
        final String statusStr = reader.readString($responseFields[7]);
        // A missing status string gives null, and the Call constructor then rejects it; otherwise
        // CallStatus.safeValueOf maps the string to an enum value.
        final CallStatus status = statusStr != null ? CallStatus.safeValueOf(statusStr) : null;
        // readList calls this reader once for each list element, and each element is read as an
        // object by the shared participant mapper.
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
        return new Call(__typename, id, twilioToken, room, requestTime, startTime, endTime, status, participants);
      }
    }
  }

  /**
   * One member of the call: a participant id, a token string, the account, role, status and join
   * time.
   */
  public static class Participant {
    /**
     * Unlike the call's time fields, joinTime is marked non-optional (false), and the constructor
     * requires it.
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

    /**
     * Every reference argument is checked, joinTime included, so a participant with any missing
     * field fails to build.
     */
    public Participant(String __typename, int id, String twilioToken, Account account,
        ParticipantRole role, ParticipantStatus status, Object joinTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.twilioToken = Utils.checkNotNull(twilioToken, "twilioToken == null");
      this.account = Utils.checkNotNull(account, "account == null");
      this.role = Utils.checkNotNull(role, "role == null");
      this.status = Utils.checkNotNull(status, "status == null");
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

    /**
     * Writes fields 0 to 6 in order: the account as a nested object, role and status as raw
     * strings, and joinTime through the DATETIME adapter.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], twilioToken);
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
      // Field-by-field comparison; since none of the fields can be null here, no null branches are
      // needed.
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
      // Same multiply-and-XOR chain over seven fields; the id is XORed in directly as an int.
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

    /**
     * One Account.Mapper is shared by every participant this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Participant> {
      final Account.Mapper accountFieldMapper = new Account.Mapper();

      @Override
      public Participant map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String twilioToken = reader.readString($responseFields[2]);
        // The nested account is read through the shared account mapper; if the field is absent the
        // result is null, and the Participant constructor rejects it.
        final Account account = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Account>() {
          @Override
          public Account read(ResponseReader reader) {
            return accountFieldMapper.map(reader);
          }
        });
        final String roleStr = reader.readString($responseFields[4]);
        // The same null-or-parse pattern as for status: a missing role string gives null, which
        // the constructor then rejects.
        final ParticipantRole role = roleStr != null ? ParticipantRole.safeValueOf(roleStr) : null;
        final String statusStr = reader.readString($responseFields[5]);
        final ParticipantStatus status = statusStr != null ? ParticipantStatus.safeValueOf(statusStr) : null;
        // The value comes from the DATETIME custom type adapter, so its Java class depends on the
        // configured adapters.
        final Object joinTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        return new Participant(__typename, id, twilioToken, account, role, status, joinTime);
      }
    }
  }

  /**
   * A user account: a type name, id, email, three enum fields, and three optional fields, which
   * are phone number, image and profile.
   */
  public static class Account {
    /**
     * Indexes 6 to 8 are optional (true), which is why phoneNumber, profileImage and profile are
     * the only fields allowed to be null in the constructor, equals and hashCode.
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

    /**
     * The first six values are checked, while the last three are stored as they are and may be
     * null.
     */
    public Account(String __typename, int id, String email, AccountStatus accountStatus,
        AccountSubscriptionStatus subscriptionStatus, AccountRole role, String phoneNumber,
        String profileImage, Profile profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.email = Utils.checkNotNull(email, "email == null");
      this.accountStatus = Utils.checkNotNull(accountStatus, "accountStatus == null");
      this.subscriptionStatus = Utils.checkNotNull(subscriptionStatus, "subscriptionStatus == null");
      this.role = Utils.checkNotNull(role, "role == null");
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

    /**
     * Writes the nine fields in array order; the enums are written as their raw strings.
     */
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
          // With no profile, null is passed instead of a marshaller, so the writer receives no
          // nested object for field 8.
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
      // The three nullable fields use null-aware comparisons; two accounts with a null profile and
      // otherwise equal fields are equal.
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
      // Null optional fields each add 0, so a missing phone number, image or profile still gives a
      // stable hash.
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
     * Holds the Profile.Mapper that chooses among the profile variants.
     */
    public static final class Mapper implements ResponseFieldMapper<Account> {
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      @Override
      public Account map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String email = reader.readString($responseFields[2]);
        final String accountStatusStr = reader.readString($responseFields[3]);
        // Each of the three enum fields follows the same steps: read the string, convert it when
        // present, and let the constructor reject a missing one.
        final AccountStatus accountStatus = accountStatusStr != null ? AccountStatus.safeValueOf(accountStatusStr) : null;
        final String subscriptionStatusStr = reader.readString($responseFields[4]);
        final AccountSubscriptionStatus subscriptionStatus = subscriptionStatusStr != null ? AccountSubscriptionStatus.safeValueOf(subscriptionStatusStr) : null;
        final String roleStr = reader.readString($responseFields[5]);
        final AccountRole role = roleStr != null ? AccountRole.safeValueOf(roleStr) : null;
        final String phoneNumber = reader.readString($responseFields[6]);
        final String profileImage = reader.readString($responseFields[7]);
        // readObject returns null when the profile is absent, and the Account keeps that null.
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
   * Common type of the profile variants: the three fragment classes and the AsProfile fallback
   * each implement __typename() and marshaller().
   */
  public interface Profile {
    String __typename();

    ResponseFieldMarshaller marshaller();

    /**
     * Picks the concrete Profile class for one profile object by checking its type name against
     * each fragment condition in turn.
     */
    public final class Mapper implements ResponseFieldMapper<Profile> {
      /**
       * All three entries read the __typename field and differ only in their type condition,
       * ClientProfile, DoctorProfile or SystemUserProfile, matching the three inline fragments of
       * the query.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"ClientProfile"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"DoctorProfile"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"SystemUserProfile"})))
      };

      /**
       * Each fragment mapper is created once per Profile.Mapper and reused for every profile it
       * maps.
       */
      final AsClientProfile.Mapper asClientProfileFieldMapper = new AsClientProfile.Mapper();

      final AsDoctorProfile.Mapper asDoctorProfileFieldMapper = new AsDoctorProfile.Mapper();

      final AsSystemUserProfile.Mapper asSystemUserProfileFieldMapper = new AsSystemUserProfile.Mapper();

      /**
       * Used only when none of the three fragment conditions matches.
       */
      final AsProfile.Mapper asProfileFieldMapper = new AsProfile.Mapper();

      /**
       * Tries the fragments in a fixed order and returns the first non-null result; for a profile
       * whose type name is DoctorProfile, the ClientProfile read gives null, and the DoctorProfile
       * read then yields an AsDoctorProfile.
       */
      @Override
      public Profile map(ResponseReader reader) {
        AsClientProfile asClientProfile = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsClientProfile>() {
          @Override
          public AsClientProfile read(ResponseReader reader) {
            return asClientProfileFieldMapper.map(reader);
          }
        });
        // A non-null result means the ClientProfile condition matched, so the later fragments are
        // not read.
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
        // Reached when all three reads give null; for any other type name, the object keeps only
        // its type name in an AsProfile.
        return asProfileFieldMapper.map(reader);
      }
    }
  }

  /**
   * The fallback profile variant, which holds nothing but the type name.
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
     * A null type name is rejected, as in every other class here.
     */
    public AsProfile(String __typename) {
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
      // Only another AsProfile can be equal, so an AsProfile and a fragment class with the same
      // type name are never equal.
      if (o instanceof AsProfile) {
        AsProfile that = (AsProfile) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a single field the hash is 1000003 ^ typename hash; for a type name "x" (hash 120)
      // that is 999995.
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
     * Reads just the type name, so any other fields present in the object are not read.
     */
    public static final class Mapper implements ResponseFieldMapper<AsProfile> {
      @Override
      public AsProfile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsProfile(__typename);
      }
    }
  }

  /**
   * Profile variant for type name SystemUserProfile, holding the id and account type that its
   * fragment selects.
   */
  public static class AsSystemUserProfile implements Profile {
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

    /**
     * Both the type name and type must be present; id is a primitive int.
     */
    public AsSystemUserProfile(String __typename, int id, AccountType type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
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
          // The account type is written as its raw string, which the Mapper turns back into an
          // AccountType.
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
        // Compares the three fields; all three are non-null after construction, so no null
        // branches are needed.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.type.equals(that.type);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same three-field multiply-and-XOR scheme, cached after the first call.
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
        final String typeStr = reader.readString($responseFields[2]);
        // A missing type string gives null, which the constructor then rejects; otherwise
        // AccountType.safeValueOf converts it.
        final AccountType type = typeStr != null ? AccountType.safeValueOf(typeStr) : null;
        return new AsSystemUserProfile(__typename, id, type);
      }
    }
  }

  /**
   * Profile variant for type name DoctorProfile, with id, account type, two name fields and an
   * optional bio.
   */
  public static class AsDoctorProfile implements Profile {
    /**
     * Only bio is marked optional (true); the other five fields are required.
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

    final String bio;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every argument except bio is checked, so a profile missing either name field fails to build.
     */
    public AsDoctorProfile(String __typename, int id, AccountType type, String name,
        String lastname, String bio) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.type = Utils.checkNotNull(type, "type == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.lastname = Utils.checkNotNull(lastname, "lastname == null");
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
          // bio is written as it is, including null when it is absent.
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
        // bio is the only field compared in the null-aware way, matching its optional entry.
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
        // A null bio adds 0 to the hash, so it only changes h by the final multiplication.
        h ^= (bio == null) ? 0 : bio.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads fields 0 to 5 in array order and converts the type string before constructing.
     */
    public static final class Mapper implements ResponseFieldMapper<AsDoctorProfile> {
      @Override
      public AsDoctorProfile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String typeStr = reader.readString($responseFields[2]);
        final AccountType type = typeStr != null ? AccountType.safeValueOf(typeStr) : null;
        final String name = reader.readString($responseFields[3]);
        final String lastname = reader.readString($responseFields[4]);
        final String bio = reader.readString($responseFields[5]);
        return new AsDoctorProfile(__typename, id, type, name, lastname, bio);
      }
    }
  }

  /**
   * Profile variant for type name ClientProfile, with id, account type, name fields, a birthday
   * and sex.
   */
  public static class AsClientProfile implements Profile {
    /**
     * birthday uses the DATE custom type, not DATETIME, so a different scalar adapter decodes it;
     * every field here is marked required.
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
     * Every reference argument is checked, so a missing birthday or sex fails construction.
     */
    public AsClientProfile(String __typename, int id, AccountType type, String name,
        String lastname, Object birthday, Gender sex) {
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
          writer.writeString($responseFields[2], type.rawValue());
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], lastname);
          // The cast holds because entry 5 was created with forCustomType; the DATE adapter turns
          // the birthday back into a response value.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], birthday);
          // sex is written as the raw string of its Gender value.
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
        // All seven fields are compared with equals or ==, because none of them can be null after
        // construction.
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
        h ^= birthday.hashCode();
        h *= 1000003;
        // The last field in the seven-field chain; the final h is cached through
        // $hashCodeMemoized.
        h ^= sex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the seven fields in array order and converts two of them, type and sex, from strings
     * into enums.
     */
    public static final class Mapper implements ResponseFieldMapper<AsClientProfile> {
      @Override
      public AsClientProfile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String typeStr = reader.readString($responseFields[2]);
        final AccountType type = typeStr != null ? AccountType.safeValueOf(typeStr) : null;
        final String name = reader.readString($responseFields[3]);
        final String lastname = reader.readString($responseFields[4]);
        final Object birthday = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String sexStr = reader.readString($responseFields[6]);
        // A missing sex string gives null, which the constructor then rejects; otherwise
        // Gender.safeValueOf converts it.
        final Gender sex = sexStr != null ? Gender.safeValueOf(sexStr) : null;
        return new AsClientProfile(__typename, id, type, name, lastname, birthday, sex);
      }
    }
  }
}
