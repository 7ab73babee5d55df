/*
 * Sends the inviteGuestInCall GraphQL mutation for a call id and an account id, and turns the
 * server's reply into an immutable tree of Java objects. A caller builds the operation with the
 * constructor or the Builder, and the two ints become a Variables object. The Apollo request
 * composer combines that object with QUERY_DOCUMENT to make the request body. On the way back,
 * SimpleOperationResponseParser drives Data.Mapper, which hands nested objects to the
 * InviteGuestInCall, Participant and Account mappers in turn. Each class addresses its fields
 * through its own $responseFields array by index, and each marshaller walks the same tree to write
 * the objects back out.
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
import com.example.type.AccountSubscriptionStatus;
import com.example.type.CallStatus;
import com.example.type.CustomType;
import com.example.type.ParticipantRole;
import com.example.type.ParticipantStatus;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped result type in the Mutation signature, so wrapData
 * has nothing to convert, and Variables carries the two integer inputs.
 */
public final class InviteGuestInCallMutation implements Mutation<InviteGuestInCallMutation.Data, InviteGuestInCallMutation.Data, InviteGuestInCallMutation.Variables> {
    /**
     * Opaque identifier returned by operationId(); the request composer uses it when automatic
     * persisted queries are switched on.
     */
    public static final String OPERATION_ID = "9ed9d7bb691bfa6b454955f53a11a07b62b6d173db4e02fa4d06510c6542de57";

    /**
     * Minified once, at class load. Every field selected here must line up with the
     * $responseFields arrays below, because the mappers and marshallers handle exactly those
     * fields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation inviteGuestInCall($callId: Int!, $accountId: Int!) {\n"
                    + "  inviteGuestInCall(data: {callId: $callId, accountId: $accountId}) {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    room\n"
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
                    + "        subscriptionStatus\n"
                    + "        role\n"
                    + "        phoneNumber\n"
                    + "      }\n"
                    + "      role\n"
                    + "      status\n"
                    + "      joinTime\n"
                    + "    }\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Single anonymous instance shared by every mutation object; name() returns it instead of
     * creating a new one per call.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "inviteGuestInCall";
        }
    };

    /**
     * Set once in the constructor and returned as is by variables(), so a given mutation instance
     * always sends the same inputs.
     */
    private final InviteGuestInCallMutation.Variables variables;

    /**
     * Both ids are primitive ints, so no null check applies; any value, including zero or a
     * negative number, is stored unchanged.
     */
    public InviteGuestInCallMutation(int callId, int accountId) {
        variables = new InviteGuestInCallMutation.Variables(callId, accountId);
    }

    @Override
    public String queryDocument() {
        // Returns the minified text, not the multi-line literal above.
        return QUERY_DOCUMENT;
    }

    @Override
    public InviteGuestInCallMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<InviteGuestInCallMutation.Data> responseFieldMapper() {
        // Builds a new mapper on each call; Data.Mapper creates its nested mappers as fields, so
        // separate parses share no mapper objects.
        return new InviteGuestInCallMutation.Data.Mapper();
    }

    /**
     * Alternative to the constructor; any id that is never set reaches the constructor as 0.
     */
    public static InviteGuestInCallMutation.Builder builder() {
        return new InviteGuestInCallMutation.Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<InviteGuestInCallMutation.Data> parse(BufferedSource source,
                                                          ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Every parse overload ends here. The library parser reads the JSON envelope, passes the
        // data object to responseFieldMapper(), and collects any errors into the Response.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<InviteGuestInCallMutation.Data> parse(ByteString byteString,
                                                          ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so the BufferedSource overload can read them; a
        // ByteString is immutable, so the caller's value stays intact.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<InviteGuestInCallMutation.Data> parse(BufferedSource source) throws IOException {
        // Falls back to ScalarTypeAdapters.DEFAULT; use the two-argument overload to control how
        // the DATETIME custom fields are decoded.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<InviteGuestInCallMutation.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // The flags false, true mean no persisted-query extension is added and the full query text
        // is included.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true,
                ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         ScalarTypeAdapters scalarTypeAdapters) {
        // Lets the caller pick both flags. For example, true, false asks the composer to send the
        // persisted-query identifier without the query text.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public InviteGuestInCallMutation.Data wrapData(InviteGuestInCallMutation.Data data) {
        // Identity, because the raw and the wrapped result types are both Data.
        return data;
    }

    /**
     * One participant of the call, built from the response by Mapper and written back by
     * marshaller(); both address the fields through $responseFields.
     */
    public static class Participant {
        /**
         * Index order is a contract: the marshaller and the Mapper refer to these entries as [0]
         * to [5], so reordering or inserting entries shifts every read and write. All six fields
         * are marked non-optional (false), which matches the null checks in the constructor.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("account", "account", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("joinTime", "joinTime", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Compared in equals, so two objects with the same id but a different typename are
         * unequal.
         */
        final String __typename;

        final int id;

        final InviteGuestInCallMutation.Account account;

        final ParticipantRole role;

        final ParticipantStatus status;

        /**
         * Held as Object because its Java type depends on the scalar adapter used for
         * CustomType.DATETIME.
         */
        final Object joinTime;

        /**
         * Cached result of toString. It is transient so it stays out of Java serialization, and
         * volatile so a string built by one thread is visible to others; a race may build it
         * twice, which does no harm because every field is final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because 0 is a valid hash. It is written after $hashCode, so a
         * thread that reads true from this volatile flag also sees the stored hash.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Participant(String __typename, int id, InviteGuestInCallMutation.Account account,
                           ParticipantRole role, ParticipantStatus status,
                           Object joinTime) {
            // Every reference field is null-checked, so a response that lacks role, for example,
            // fails here with an exception instead of failing later.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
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

        public InviteGuestInCallMutation.Account account() {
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
                    // Writes the nested account as an object through its own marshaller, one level
                    // of recursion.
                    writer.writeObject($responseFields[2], account.marshaller());
                    // Enums go out as their rawValue strings, the same form the Mapper reads back
                    // through safeValueOf.
                    writer.writeString($responseFields[3], role.rawValue());
                    writer.writeString($responseFields[4], status.rawValue());
                    // The cast holds because entry 5 was built with forCustomType, and writeCustom
                    // needs a CustomTypeField.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], joinTime);
                }
            };
        }

        @Override
        public String toString() {
            // The nested Account's own cached string is concatenated in, so the first call here
            // also fills that cache.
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
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false without a separate
            // check.
            if (o instanceof InviteGuestInCallMutation.Participant) {
                InviteGuestInCallMutation.Participant that = (InviteGuestInCallMutation.Participant) o;
                // No null guards are needed because the constructor rejects null in every
                // reference field.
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
            if (!$hashCodeMemoized) {
                // Multiplies by 1000003, then XORs in each field, in declaration order; int
                // overflow wraps silently, which is expected here.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                // The int id is XORed in directly, with no hashCode call.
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

        public static final class Mapper implements ResponseFieldMapper<InviteGuestInCallMutation.Participant> {
            /**
             * Created once per Participant.Mapper and reused for every participant it maps,
             * because Account.Mapper holds no state.
             */
            final InviteGuestInCallMutation.Account.Mapper accountFieldMapper = new InviteGuestInCallMutation.Account.Mapper();

            @Override
            public InviteGuestInCallMutation.Participant map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final int id = reader.readInt($responseFields[1]);
                final InviteGuestInCallMutation.Account account = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<InviteGuestInCallMutation.Account>() {
                    @Override
                    public InviteGuestInCallMutation.Account read(ResponseReader reader) {
                        return accountFieldMapper.map(reader);
                    }
                });
                final String roleRaw = reader.readString($responseFields[3]);
                // A missing role string becomes null, which the constructor then rejects; a string
                // that is present is converted by safeValueOf.
                final ParticipantRole role = roleRaw != null ? ParticipantRole.safeValueOf(roleRaw) : null;
                final String statusRaw = reader.readString($responseFields[4]);
                final ParticipantStatus status = statusRaw != null ? ParticipantStatus.safeValueOf(statusRaw) : null;
                // The resulting Java type is whatever the DATETIME scalar adapter produces from
                // the raw JSON value.
                final Object joinTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
                return new InviteGuestInCallMutation.Participant(__typename, id, account, role, status, joinTime);
            }
        }
    }

    /**
     * Holds the two inputs in two forms: valueMap, which the library uses to resolve arguments,
     * and marshaller, which writes the JSON variables object.
     */
    public static final class Variables extends Operation.Variables {
        private final int callId;

        private final int accountId;

        /**
         * The LinkedHashMap keeps callId ahead of accountId. Its keys must match the variableName
         * entries in Data.$responseFields, or argument resolution will not find them.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(int callId, int accountId) {
            this.callId = callId;
            this.accountId = accountId;
            this.valueMap.put("callId", callId);
            this.valueMap.put("accountId", accountId);
        }

        public int callId() {
            return callId;
        }

        public int accountId() {
            return accountId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Gives callers a read-only view, so they cannot change the inputs through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the same names in the same order as valueMap; both values are ints,
                    // so there is nothing to null-check.
                    writer.writeInt("callId", callId);
                    writer.writeInt("accountId", accountId);
                }
            };
        }
    }

    /**
     * The call object returned by the mutation, with its list of participants.
     */
    public static class InviteGuestInCall {
        /**
         * startTime and endTime are the only fields marked optional (true), so they are the only
         * ones allowed to be null, both here and in the constructor. Entry 6 is read and written
         * as a list of nested objects.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("room", "room", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("startTime", "startTime", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("endTime", "endTime", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("participants", "participants", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final int id;

        final String room;

        final Object startTime;

        final Object endTime;

        final CallStatus status;

        final List<InviteGuestInCallMutation.Participant> participants;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public InviteGuestInCall(String __typename, int id, String room,
                                 Object startTime, Object endTime,
                                 CallStatus status,
                                 List<InviteGuestInCallMutation.Participant> participants) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.room = Utils.checkNotNull(room, "room == null");
            // Not checked, because both times are optional; equals and hashCode allow for null.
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

        public String room() {
            return this.room;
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

        public List<InviteGuestInCallMutation.Participant> participants() {
            return this.participants;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], id);
                    writer.writeString($responseFields[2], room);
                    // Optional times are passed to writeCustom as they are, including null.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], startTime);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], endTime);
                    writer.writeString($responseFields[5], status.rawValue());
                    // The list writer receives the raw List and casts it, then writes each
                    // participant as a nested object through its own marshaller, in list order.
                    writer.writeList($responseFields[6], participants, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
                            for (InviteGuestInCallMutation.Participant $item : (List<InviteGuestInCallMutation.Participant>) value) {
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
                $toString = "InviteGuestInCall{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "room=" + room + ", "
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
            if (o instanceof InviteGuestInCallMutation.InviteGuestInCall) {
                InviteGuestInCallMutation.InviteGuestInCall that = (InviteGuestInCallMutation.InviteGuestInCall) o;
                return this.__typename.equals(that.__typename)
                        && this.id == that.id
                        && this.room.equals(that.room)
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
                h ^= room.hashCode();
                h *= 1000003;
                // A null time contributes 0, which keeps the hash consistent with equals treating
                // two nulls as equal.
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

        public static final class Mapper implements ResponseFieldMapper<InviteGuestInCallMutation.InviteGuestInCall> {
            /**
             * One instance serves every item in the list; its only field is its own stateless
             * account mapper.
             */
            final InviteGuestInCallMutation.Participant.Mapper participantFieldMapper = new InviteGuestInCallMutation.Participant.Mapper();

            @Override
            public InviteGuestInCallMutation.InviteGuestInCall map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final int id = reader.readInt($responseFields[1]);
                final String room = reader.readString($responseFields[2]);
                final Object startTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
                final Object endTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
                final String statusRaw = reader.readString($responseFields[5]);
                // A null raw status stays null and is then rejected by the constructor's check.
                final CallStatus status = statusRaw != null ? CallStatus.safeValueOf(statusRaw) : null;
                final List<InviteGuestInCallMutation.Participant> participants = reader.readList($responseFields[6], new ResponseReader.ListReader<InviteGuestInCallMutation.Participant>() {
                    @Override
                    public InviteGuestInCallMutation.Participant read(ResponseReader.ListItemReader reader) {
                        // Each list item is read as a nested object and passed to the shared
                        // participant mapper.
                        return reader.readObject(new ResponseReader.ObjectReader<InviteGuestInCallMutation.Participant>() {
                            @Override
                            public InviteGuestInCallMutation.Participant read(ResponseReader reader) {
                                return participantFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new InviteGuestInCallMutation.InviteGuestInCall(__typename, id, room, startTime, endTime, status, participants);
            }
        }
    }

    /**
     * Account details nested inside each participant; phoneNumber is the only optional field.
     */
    public static class Account {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("subscriptionStatus", "subscriptionStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final int id;

        final String email;

        final AccountSubscriptionStatus subscriptionStatus;

        final AccountRole role;

        /**
         * May be null, so equals and hashCode treat it null-safely.
         */
        final String phoneNumber;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Account(String __typename, int id, String email,
                       AccountSubscriptionStatus subscriptionStatus,
                       AccountRole role, String phoneNumber) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.email = Utils.checkNotNull(email, "email == null");
            this.subscriptionStatus = Utils.checkNotNull(subscriptionStatus, "subscriptionStatus == null");
            this.role = Utils.checkNotNull(role, "role == null");
            // Not checked, since the field is declared optional in $responseFields.
            this.phoneNumber = phoneNumber;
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

        public AccountSubscriptionStatus subscriptionStatus() {
            return this.subscriptionStatus;
        }

        public AccountRole role() {
            return this.role;
        }

        public String phoneNumber() {
            return this.phoneNumber;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], id);
                    writer.writeString($responseFields[2], email);
                    writer.writeString($responseFields[3], subscriptionStatus.rawValue());
                    writer.writeString($responseFields[4], role.rawValue());
                    // Written even when null, which the optional declaration permits.
                    writer.writeString($responseFields[5], phoneNumber);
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
                        + "subscriptionStatus=" + subscriptionStatus + ", "
                        + "role=" + role + ", "
                        + "phoneNumber=" + phoneNumber
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof InviteGuestInCallMutation.Account) {
                InviteGuestInCallMutation.Account that = (InviteGuestInCallMutation.Account) o;
                return this.__typename.equals(that.__typename)
                        && this.id == that.id
                        && this.email.equals(that.email)
                        && this.subscriptionStatus.equals(that.subscriptionStatus)
                        && this.role.equals(that.role)
                        && (this.phoneNumber == null ? that.phoneNumber == null : this.phoneNumber.equals(that.phoneNumber));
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
                h ^= subscriptionStatus.hashCode();
                h *= 1000003;
                h ^= role.hashCode();
                h *= 1000003;
                // A missing phone number contributes 0.
                h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Needs no nested mapper, because every field is a scalar or an enum read as a string.
         */
        public static final class Mapper implements ResponseFieldMapper<InviteGuestInCallMutation.Account> {
            @Override
            public InviteGuestInCallMutation.Account map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final int id = reader.readInt($responseFields[1]);
                final String email = reader.readString($responseFields[2]);
                final String subscriptionStatusRaw = reader.readString($responseFields[3]);
                // Same pattern as in Participant: a missing value becomes null and then fails in
                // the constructor.
                final AccountSubscriptionStatus subscriptionStatus = subscriptionStatusRaw != null ? AccountSubscriptionStatus.safeValueOf(subscriptionStatusRaw) : null;
                final String roleRaw = reader.readString($responseFields[4]);
                final AccountRole role = roleRaw != null ? AccountRole.safeValueOf(roleRaw) : null;
                final String phoneNumber = reader.readString($responseFields[5]);
                return new InviteGuestInCallMutation.Account(__typename, id, email, subscriptionStatus, role, phoneNumber);
            }
        }
    }

    /**
     * Root of the parsed result, holding the required inviteGuestInCall object.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map mirrors the data input object in the query text. Each entry of kind
         * Variable names a key in Variables.valueMap, and the library looks up that key's value
         * when it resolves this field's arguments.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("inviteGuestInCall", "inviteGuestInCall", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(1)
                        .put("data", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                                .put("callId", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "callId")
                                        .build())
                                .put("accountId", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "accountId")
                                        .build())
                                .build())
                        .build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        final InviteGuestInCallMutation.InviteGuestInCall inviteGuestInCall;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(InviteGuestInCallMutation.InviteGuestInCall inviteGuestInCall) {
            // Required, so a response whose inviteGuestInCall is null fails here.
            this.inviteGuestInCall = Utils.checkNotNull(inviteGuestInCall, "inviteGuestInCall == null");
        }

        public InviteGuestInCallMutation.InviteGuestInCall inviteGuestInCall() {
            return this.inviteGuestInCall;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Starts the write-back recursion, which runs from Data to the call, then to
                    // each participant, then to each account.
                    writer.writeObject($responseFields[0], inviteGuestInCall.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "inviteGuestInCall=" + inviteGuestInCall
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof InviteGuestInCallMutation.Data) {
                InviteGuestInCallMutation.Data that = (InviteGuestInCallMutation.Data) o;
                return this.inviteGuestInCall.equals(that.inviteGuestInCall);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Worked example: h is 1000003 after the multiply, and if the call's hash were 5,
                // the result would be 1000003 ^ 5 = 1000006.
                h ^= inviteGuestInCall.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<InviteGuestInCallMutation.Data> {
            /**
             * Built once per Data.Mapper; since responseFieldMapper() returns a new Data.Mapper
             * each time, every parse gets its own chain of mappers.
             */
            final InviteGuestInCallMutation.InviteGuestInCall.Mapper inviteGuestInCallFieldMapper = new InviteGuestInCallMutation.InviteGuestInCall.Mapper();

            @Override
            public InviteGuestInCallMutation.Data map(ResponseReader reader) {
                // The nested reader passed to read is scoped to the inviteGuestInCall object, so
                // the call mapper sees that object's fields.
                final InviteGuestInCallMutation.InviteGuestInCall inviteGuestInCall = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<InviteGuestInCallMutation.InviteGuestInCall>() {
                    @Override
                    public InviteGuestInCallMutation.InviteGuestInCall read(ResponseReader reader) {
                        return inviteGuestInCallFieldMapper.map(reader);
                    }
                });
                return new InviteGuestInCallMutation.Data(inviteGuestInCall);
            }
        }
    }

    /**
     * Mutable chain of setters for the two ids; each setter returns the same builder.
     */
    public static final class Builder {
        /**
         * Stays 0 if never set, and build() does not detect unset fields:
         * builder().accountId(9).build() yields callId 0 and accountId 9.
         */
        private int callId;

        private int accountId;

        Builder() {
        }

        public InviteGuestInCallMutation.Builder callId(int callId) {
            // The last call wins, so callId(1).callId(2) leaves 2.
            this.callId = callId;
            return this;
        }

        public InviteGuestInCallMutation.Builder accountId(int accountId) {
            this.accountId = accountId;
            return this;
        }

        public InviteGuestInCallMutation build() {
            // Each call creates a new mutation from the current values, so changing the builder
            // afterward does not affect mutations already built.
            return new InviteGuestInCallMutation(callId, accountId);
        }
    }
}
