/*
 * Defines the GraphQL subscription named IncomingCall for the Apollo runtime, together with
 * immutable response models nested as Data, IncomingCall, Call and Participant. When a payload
 * arrives, parse hands it to SimpleOperationResponseParser, which drives Data.Mapper; each Mapper
 * reads its fields in the order of its class's $responseFields array and delegates nested objects
 * to the next Mapper down. Each marshaller writes the same fields back in that same order. The
 * operation takes no variables, and request bodies are built by OperationRequestBodyComposer. Each
 * model class caches its toString and hashCode results in transient volatile fields the first time
 * they are computed.
 */
package com.example;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;
import com.example.type.CallStatus;
import com.example.type.CustomType;
import com.example.type.ParticipantRole;
import com.example.type.ParticipantStatus;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class IncomingCallSubscription implements Subscription<IncomingCallSubscription.Data, IncomingCallSubscription.Data, Operation.Variables> {
    /**
     * Returned by operationId(), and used by the composer when a request identifies the operation
     * by ID.
     */
    public static final String OPERATION_ID = "25865b64e3f155880b3eaf6c747f6d224e9ba1eac978ad76a83e0e09f1f7dc1a";

    /**
     * Minified once, at class load. Every selected field here must have a matching entry in some
     * $responseFields array, because the mappers read by those entries and not by parsing this
     * text.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
          "subscription IncomingCall {\n"
          + "  incomingCall {\n"
          + "    __typename\n"
          + "    call {\n"
          + "      __typename\n"
          + "      id\n"
          + "      room\n"
          + "      requestTime\n"
          + "      status\n"
          + "      participants {\n"
          + "        __typename\n"
          + "        id\n"
          + "        role\n"
          + "        status\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}"
        );

    /**
     * Anonymous OperationName that always reports the subscription's name, the same one that
     * appears in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
        return "IncomingCall";
      }
    };

    /**
     * The document declares no variables, so this is always the shared empty instance.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    public String queryDocument() {
      return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
      return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
      // Builds a new mapper tree on each call: Data.Mapper holds an IncomingCall.Mapper, which
      // holds a Call.Mapper, which holds a Participant.Mapper.
      return new Data.Mapper();
    }

    /**
     * The builder has nothing to set, because there are no variables, so build() just returns a
     * fresh instance.
     */
    public static Builder builder() {
      return new Builder();
    }

    @Override
    public Data wrapData(Data data) {
      // Identity, because the raw data type and the wrapped type are both Data.
      return data;
    }

    @Override
    public OperationName name() {
      return OPERATION_NAME;
    }

    @Override
    public String operationId() {
      return OPERATION_ID;
    }

    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
        throws IOException {
      // The parser reads the JSON body, applies the adapters to custom scalars such as
      // requestTime, and maps "data" through responseFieldMapper().
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
        throws IOException {
      // Copies the bytes into an okio Buffer, which is a BufferedSource, so the source overload
      // does all the parsing.
      return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
      // Falls back to the library's default scalar adapters when the caller supplies none.
      return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
      return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
      // autoPersistQueries=false and withQueryDocument=true, so the body carries the full query
      // text.
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
      return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
        ScalarTypeAdapters scalarTypeAdapters) {
      // Lets the caller choose whether to use persisted queries and whether to include the
      // document text.
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
          scalarTypeAdapters);
    }

    public static class Participant {

      /**
       * Positions matter: the marshaller and the Mapper both index this array 0 to 3. All four
       * fields are marked non-optional, and role and status travel as strings that are converted
       * to enums.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
      };

      final String __typename;

      final int id;

      final ParticipantRole role;

      final ParticipantStatus status;

      /**
       * The three cache fields are transient, so they are left out of Java serialization, and
       * volatile, so a value cached by one thread is visible to the others.
       */
      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Participant(String __typename, int id, ParticipantRole role,
          ParticipantStatus status) {
        // Each non-null field is rejected at construction if it is null, so equals and hashCode
        // can dereference these fields without checks.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = id;
        this.role = Utils.checkNotNull(role, "role == null");
        this.status = Utils.checkNotNull(status, "status == null");
      }

      public String __typename() {
        return this.__typename;
      }

      public int id() {
        return this.id;
      }

      public ParticipantRole role() {
        return this.role;
      }

      public ParticipantStatus status() {
        return this.status;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(Participant.$responseFields[0], Participant.this.__typename);
            writer.writeInt(Participant.$responseFields[1], Participant.this.id);
            // Enums are written back through rawValue(), the string form used on the wire.
            writer.writeString(Participant.$responseFields[2], Participant.this.role.rawValue());
            writer.writeString(Participant.$responseFields[3], Participant.this.status.rawValue());
          }
        };
      }

      @Override
      public String toString() {
        // Built lazily. Two threads may both build it at once, but they produce the same string
        // from the same final fields.
        if ($toString == null) {
          $toString = "Participant{"
            + "__typename=" + __typename + ", "
            + "id=" + id + ", "
            + "role=" + role + ", "
            + "status=" + status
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
          // Compares all four fields. The id is compared as a primitive int.
          return this.__typename.equals(that.__typename)
           && this.id == that.id
           && this.role.equals(that.role)
           && this.status.equals(that.status);
        }

        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // Multiply-then-XOR hash: start at 1, and before folding in each field multiply by
          // 1000003. The fields are folded in declaration order.
          int h = 1;
          h *= 1000003;
          h ^= this.__typename.hashCode();
          h *= 1000003;
          h ^= this.id;
          h *= 1000003;
          h ^= this.role.hashCode();
          h *= 1000003;
          h ^= this.status.hashCode();
          // The hash is stored before the flag is set. Because both fields are volatile, a thread
          // that sees the flag as true also sees the stored hash.
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Participant> {
        @Override
        public Participant map(ResponseReader reader) {
          // The reads follow $responseFields order: typename, id, role, status.
          String typename = reader.readString(Participant.$responseFields[0]);
          int id = reader.readInt(Participant.$responseFields[1]);
          String rawValue = reader.readString(Participant.$responseFields[2]);
          ParticipantRole role;
          // A missing role leaves the value null, which the constructor then rejects. Any present
          // string is converted with ParticipantRole.safeValueOf.
          if (rawValue != null) {
            role = ParticipantRole.safeValueOf(rawValue);
          } else {
            role = null;
          }
          // rawValue is reused to hold the status string.
          rawValue = reader.readString(Participant.$responseFields[3]);
          ParticipantStatus status;
          if (rawValue != null) {
            status = ParticipantStatus.safeValueOf(rawValue);
          } else {
            status = null;
          }
          // A null typename, role or status reaching this point makes the constructor throw.
          return new Participant(typename, id, role, status);
        }
      }
    }

    public static class Call {

      /**
       * Indexed 0 to 5 by the marshaller and the Mapper. Only requestTime is marked optional, and
       * it is declared as the custom DATETIME scalar. The participants list is marked
       * non-optional.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("room", "room", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("requestTime", "requestTime", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("participants", "participants", null, false, Collections.<ResponseField.Condition>emptyList())
      };

      final String __typename;

      final int id;

      final String room;

      /**
       * Typed as Object because its runtime type comes from whatever adapter the scalar adapters
       * supply for DATETIME.
       */
      final Object requestTime;

      final CallStatus status;

      final List<Participant> participants;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Call(String __typename, int id, String room,
          Object requestTime, CallStatus status, List<Participant> participants) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = id;
        this.room = Utils.checkNotNull(room, "room == null");
        // The only field left unchecked, since the schema marks requestTime as optional.
        this.requestTime = requestTime;
        this.status = Utils.checkNotNull(status, "status == null");
        // The list reference is stored as given. This object does not copy it.
        this.participants = Utils.checkNotNull(participants, "participants == null");
      }

      public String __typename() {
        return this.__typename;
      }

      public int id() {
        return this.id;
      }

      public String room() {
        return this.room;
      }

      public Object requestTime() {
        return this.requestTime;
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
            writer.writeString(Call.$responseFields[0], Call.this.__typename);
            writer.writeInt(Call.$responseFields[1], Call.this.id);
            writer.writeString(Call.$responseFields[2], Call.this.room);
            // The cast is needed because writeCustom takes a CustomTypeField, which is what
            // forCustomType builds at index 3.
            writer.writeCustom((ResponseField.CustomTypeField) Call.$responseFields[3], Call.this.requestTime);
            writer.writeString(Call.$responseFields[4], Call.this.status.rawValue());
            // Writes participants as a JSON array. The ListWriter visits each item in order and
            // writes it as a nested object through its own marshaller.
            writer.writeList(Call.$responseFields[5], Call.this.participants, new ResponseWriter.ListWriter() {
              @Override
              public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                  // The raw Iterator forces a cast. Every element is assumed to be a Participant.
                  listItemWriter.writeObject(((Participant) iterator.next()).marshaller());
                }
              }
            });
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // Renders participants through List.toString, which in turn calls each Participant's
          // cached toString.
          $toString = "Call{"
            + "__typename=" + __typename + ", "
            + "id=" + id + ", "
            + "room=" + room + ", "
            + "requestTime=" + requestTime + ", "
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
          // All six fields take part, and participants compares element by element in list order.
          return this.__typename.equals(that.__typename)
           && this.id == that.id
           && this.room.equals(that.room)
           && (this.requestTime == null ? that.requestTime == null : this.requestTime.equals(that.requestTime))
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
          h ^= this.__typename.hashCode();
          h *= 1000003;
          h ^= this.id;
          h *= 1000003;
          h ^= this.room.hashCode();
          h *= 1000003;
          // A null requestTime contributes 0 to the XOR, leaving h unchanged at that step.
          h ^= (this.requestTime == null) ? 0 : this.requestTime.hashCode();
          h *= 1000003;
          h ^= this.status.hashCode();
          h *= 1000003;
          // Uses the list's own hashCode, which combines each Participant's memoized hash.
          h ^= this.participants.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Call> {
        /**
         * A single Participant.Mapper is shared by every element of the participants list.
         */
        final Participant.Mapper participantFieldMapper = new Participant.Mapper();

        @Override
        public Call map(ResponseReader reader) {
          String typename = reader.readString(Call.$responseFields[0]);
          int id = reader.readInt(Call.$responseFields[1]);
          String room = reader.readString(Call.$responseFields[2]);
          // The reader converts the raw JSON value using the adapter registered for
          // CustomType.DATETIME.
          Object requestTime = reader.readCustomType((ResponseField.CustomTypeField) Call.$responseFields[3]);
          // value is declared as Object so it can hold the status string first and then the list
          // result.
          Object value = reader.readString(Call.$responseFields[4]);
          CallStatus status;
          if (value != null) {
            // A missing status leaves the value null, and the Call constructor then throws.
            status = CallStatus.safeValueOf((String) value);
          } else {
            status = null;
          }
          // readList calls this ListReader once per array element. Each element is read as a
          // nested object and mapped by the shared participantFieldMapper.
          value = reader.readList(Call.$responseFields[5], new ResponseReader.ListReader<Participant>() {
            @Override
            public Participant read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<Participant>() {
                @Override
                public Participant read(ResponseReader reader) {
                  return Mapper.this.participantFieldMapper.map(reader);
                }
              });
            }
          });
          // Unchecked raw cast of the list result. A null list fails the constructor's check.
          return new Call(typename, id, room, requestTime, status, (List) value);
        }
      }
    }

    public static class IncomingCall {

      /**
       * Index 0 is typename and index 1 is the nested call object. Both are marked non-optional.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("call", "call", null, false, Collections.<ResponseField.Condition>emptyList())
      };

      final String __typename;

      final Call call;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public IncomingCall(String __typename, Call call) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        // A subscription event with no call cannot be constructed, because the check throws.
        this.call = Utils.checkNotNull(call, "call == null");
      }

      public String __typename() {
        return this.__typename;
      }

      public Call call() {
        return this.call;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(IncomingCall.$responseFields[0], IncomingCall.this.__typename);
            // Nests the Call's marshaller so the whole call tree is written under the "call" key.
            writer.writeObject(IncomingCall.$responseFields[1], IncomingCall.this.call.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // Includes the Call's full string, including its participants.
          $toString = "IncomingCall{"
            + "__typename=" + __typename + ", "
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
        if (o instanceof IncomingCall) {
          IncomingCall that = (IncomingCall) o;
          return this.__typename.equals(that.__typename)
           && this.call.equals(that.call);
        }

        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.__typename.hashCode();
          h *= 1000003;
          // Folds in the Call's memoized hash, which itself covers every participant.
          h ^= this.call.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<IncomingCall> {
        /**
         * Reused for every event mapped by this IncomingCall.Mapper instance.
         */
        final Call.Mapper callFieldMapper = new Call.Mapper();

        @Override
        public IncomingCall map(ResponseReader reader) {
          String typename = reader.readString(IncomingCall.$responseFields[0]);
          // readObject gives the nested ObjectReader a reader positioned on the "call" object, and
          // callFieldMapper maps that object to a Call.
          Call call = reader.readObject(IncomingCall.$responseFields[1], new ResponseReader.ObjectReader<Call>() {
            @Override
            public Call read(ResponseReader reader) {
              return Mapper.this.callFieldMapper.map(reader);
            }
          });
          return new IncomingCall(typename, call);
        }
      }
    }

    public static class Data implements Operation.Data {

      /**
       * The single root field. It is marked optional, so a payload without incomingCall still
       * produces a Data.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forObject("incomingCall", "incomingCall", null, true, Collections.<ResponseField.Condition>emptyList())
      };

      /**
       * The only model field allowed to be null, which is why Data's methods null-check it.
       */
      final IncomingCall incomingCall;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Data(IncomingCall incomingCall) {
        this.incomingCall = incomingCall;
      }

      public IncomingCall incomingCall() {
        return this.incomingCall;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // With no incomingCall, an explicit null object is written under the field.
            writer.writeObject(Data.$responseFields[0], Data.this.incomingCall != null ? Data.this.incomingCall.marshaller() : null);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // Prints "incomingCall=null" when the field is absent.
          $toString = "Data{"
            + "incomingCall=" + incomingCall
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
          // Two Data objects with no incomingCall are equal to each other.
          return (this.incomingCall == null) ? (that.incomingCall == null) : this.incomingCall.equals(that.incomingCall);
        }

        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          IncomingCall incomingCall = this.incomingCall;
          // With no incomingCall, h is 1 × 1000003 XOR 0, so the hash is 1000003.
          h ^= ((incomingCall == null) ? 0 : incomingCall.hashCode());
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Data> {
        final IncomingCall.Mapper incomingCallFieldMapper = new IncomingCall.Mapper();

        @Override
        public Data map(ResponseReader reader) {
          // Entry point of the mapper chain. Data → IncomingCall → Call → Participant mappers are
          // each invoked through nested readers.
          IncomingCall incomingCall = reader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<IncomingCall>() {
            @Override
            public IncomingCall read(ResponseReader reader) {
              return Mapper.this.incomingCallFieldMapper.map(reader);
            }
          });
          return new Data(incomingCall);
        }
      }
    }

  /**
   * Its constructor is package-private, so code outside com.example gets a Builder only through
   * IncomingCallSubscription.builder().
   */
  public static final class Builder {
    Builder() {
    }

    public IncomingCallSubscription build() {
      // Each call returns a new, independent subscription object. All of them share the same
      // static query, ID and name.
      return new IncomingCallSubscription();
    }
  }
}
