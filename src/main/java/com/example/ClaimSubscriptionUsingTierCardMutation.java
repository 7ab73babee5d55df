/*
 * Describes a GraphQL mutation that sends one required String argument, code, and reads back the
 * claimSubscriptionUsingTierCard object's type name and integer id. The constructor and the
 * Builder both require a non-null code before a Variables instance is created; that instance then
 * feeds the request body through OperationRequestBodyComposer and supplies the JSON variables
 * object via its marshaller. A reply goes through SimpleOperationResponseParser into Data.Mapper,
 * which hands the nested object to ClaimSubscriptionUsingTierCard.Mapper. The response types are
 * immutable values with cached toString and hashCode. Their marshallers reuse the reading
 * descriptors, and the top-level descriptor carries the argument's binding to the $code variable.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClaimSubscriptionUsingTierCardMutation implements Mutation<ClaimSubscriptionUsingTierCardMutation.Data, ClaimSubscriptionUsingTierCardMutation.Data, ClaimSubscriptionUsingTierCardMutation.Variables> {
    /**
     * Identifier returned by operationId() for use with OperationRequestBodyComposer; it is kept
     * paired with QUERY_DOCUMENT below.
     */
    public static final String OPERATION_ID = "4ae4981f944bf85e02dd1a1b242bd32e973b1878710a0cd53ca24889760015d0";

    /**
     * The $code variable declared here must match the "code" key in Variables and in the Data
     * descriptor's argument map.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation claimSubscriptionUsingTierCard($code: String!) {\n"
            + "  claimSubscriptionUsingTierCard(code: $code) {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "}"
    );

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "claimSubscriptionUsingTierCard";
        }
    };

    /**
     * Built once in the constructor from the code argument and returned by variables(); it is
     * never replaced.
     */
    private final Variables variables;

    public ClaimSubscriptionUsingTierCardMutation(@NotNull String code) {
        // The null check runs before Variables is built, so a Variables instance always holds a
        // non-null code, whether the mutation is created directly or through the Builder.
        Utils.checkNotNull(code, "code == null");
        variables = new Variables(code);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // The parser calls this to map the reply's data object; a new mapper is returned on each
        // call.
        return new Data.Mapper();
    }

    @NotNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @NotNull
    @Override
    public Response<Data> parse(@NotNull final BufferedSource source,
            @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Every parse overload ends here; the ByteString forms wrap bytes in a Buffer, and the
        // one-argument forms use ScalarTypeAdapters.DEFAULT.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @NotNull
    @Override
    public Response<Data> parse(@NotNull final ByteString byteString,
            @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @NotNull
    @Override
    public Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @NotNull
    @Override
    public Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @NotNull
    @Override
    public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
        // Fixed to no automatic persisted-query mode with the full query text included; the
        // three-argument overload lets a caller choose both.
        return OperationRequestBodyComposer.compose(this, false, true,
                scalarTypeAdapters);
    }

    @NotNull
    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true,
                ScalarTypeAdapters.DEFAULT);
    }

    @NotNull
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
            @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public Data wrapData(@Nullable final Data data) {
        // Data serves as both the raw and the wrapped type, so the value, even null, passes
        // through unchanged.
        return data;
    }

    public static class ClaimSubscriptionUsingTierCard {
        /**
         * Index 0 is the required String __typename and index 1 the required Int id. The mapper
         * and marshaller use these positions, so the order must stay fixed.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())};

        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because any int, including 0, may be a real hash.
         */
        private transient volatile boolean $hashCodeMemoized;

        private transient volatile String $toString;

        @NotNull
        final String __typename;

        final int id;

        public ClaimSubscriptionUsingTierCard(@NotNull String __typename, int id) {
            // A null type name is rejected here, so equals and hashCode can dereference it without
            // checks.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        public int id() {
            return this.id;
        }

        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes with the same descriptors the mapper reads, so keys and types match
                    // the parsed fields.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], id);
                }
            };
        }

        public String toString() {
            // Concurrent first calls may each build the string; because the fields are final, they
            // produce identical text.
            if ($toString == null) {
                $toString = "ClaimSubscriptionUsingTierCard{" + "__typename=" + this.__typename + ", " + "id=" + this.id +"}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ClaimSubscriptionUsingTierCard) {
                ClaimSubscriptionUsingTierCard that = (ClaimSubscriptionUsingTierCard) o;
                // Compares the type name by value and the id numerically.
                return (this.__typename.equals(that.__typename)) && (this.id == that.id);
            }
            return false;
        }

        public int hashCode() {
            // Multiply by 1000003 then XOR each field, letting int overflow wrap. For __typename
            // "A" (hashCode 65), the first XOR gives 1000003 ^ 65 = 999938 before the next
            // multiply.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id;
                $hashCode = h;
                // Set after the hash is stored, so a thread that reads the volatile flag as true
                // also reads the finished hash.
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<ClaimSubscriptionUsingTierCard> {
            public ClaimSubscriptionUsingTierCard map(ResponseReader reader) {
                // __typename is read before id to follow descriptor order; the constructor then
                // rejects a null type name.
                final String __typename = reader.readString($responseFields[0]);
                final int id = reader.readInt($responseFields[1]);
                return new ClaimSubscriptionUsingTierCard(__typename, id);
            }
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The argument map says the field's code argument comes from the operation variable named
         * code, not from a literal value. true marks the returned object as nullable.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("claimSubscriptionUsingTierCard", "claimSubscriptionUsingTierCard", new UnmodifiableMapBuilder<String, Object>(1).put("code", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "code").build()).build(), true, Collections.<ResponseField.Condition>emptyList())};

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        private transient volatile String $toString;

        @Nullable
        final ClaimSubscriptionUsingTierCard claimSubscriptionUsingTierCard;

        public Data(@Nullable ClaimSubscriptionUsingTierCard claimSubscriptionUsingTierCard) {
            this.claimSubscriptionUsingTierCard = claimSubscriptionUsingTierCard;
        }

        @Nullable
        public ClaimSubscriptionUsingTierCard claimSubscriptionUsingTierCard() {
            return this.claimSubscriptionUsingTierCard;
        }

        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null child is written as a null object instead of calling its marshaller.
                    writer.writeObject($responseFields[0], claimSubscriptionUsingTierCard != null ? claimSubscriptionUsingTierCard.marshaller() : null);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{" + "claimSubscriptionUsingTierCard=" +claimSubscriptionUsingTierCard +"}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Equal when both children are null or when both are present and equal.
                return ((this.claimSubscriptionUsingTierCard == null) ? (that.claimSubscriptionUsingTierCard == null) : this.claimSubscriptionUsingTierCard.equals(that.claimSubscriptionUsingTierCard));
            }
            return false;
        }

        public int hashCode() {
            // With a null child the result is 1 * 1000003 ^ 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^=((claimSubscriptionUsingTierCard == null) ? 0 :claimSubscriptionUsingTierCard.hashCode());
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One child mapper per Data.Mapper, reused each time the nested object is read.
             */
            final ClaimSubscriptionUsingTierCard.Mapper claimSubscriptionUsingTierCardFieldMapper = new ClaimSubscriptionUsingTierCard.Mapper();

            public Data map(ResponseReader reader) {
                // The callback receives a reader for the nested object and passes it to the child
                // mapper.
                final ClaimSubscriptionUsingTierCard claimSubscriptionUsingTierCard = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ClaimSubscriptionUsingTierCard>() {
                    public ClaimSubscriptionUsingTierCard read(ResponseReader reader) {
                        return claimSubscriptionUsingTierCardFieldMapper.map(reader);
                    }
                });
                return new Data(claimSubscriptionUsingTierCard);
            }
        }
    }

    /**
     * Holds the one required argument and exposes it in two forms: valueMap as a read-only map,
     * and marshaller for writing the JSON variables object.
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        private final transient Map<String, Object> valueMap;

        @NotNull
        private final String code;

        Variables(@NotNull String code) {
            // LinkedHashMap keeps insertion order, so the map lists variables in the order they
            // were added; here that is only code.
            this.valueMap = new LinkedHashMap<String, Object>();
            this.code = code;
            this.valueMap.put("code", code);
        }

        @NotNull
        public String code() {
            return code;
        }

        @NotNull
        public Map<String, Object> valueMap() {
            // A read-only view over the live map, so callers cannot add, change or remove
            // variables through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @NotNull
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(@NotNull InputFieldWriter writer) throws IOException {
                    // The key matches the $code name in QUERY_DOCUMENT, which is how the server
                    // binds the value to the argument.
                    writer.writeString("code", code);
                }
            };
        }
    }

    public static final class Builder {
        @Nullable
        private String code;

        Builder() {
        }

        @NotNull
        public Builder code(@NotNull String code) {
            // The value is stored without checking and can be replaced by later calls; build()
            // performs the null check.
            this.code = code;
            return this;
        }

        @NotNull
        public ClaimSubscriptionUsingTierCardMutation build() {
            // Fails if code(...) was never called, since the field starts as null; the constructor
            // then checks again.
            Utils.checkNotNull(code, "code == null");
            return new ClaimSubscriptionUsingTierCardMutation(code);
        }
    }
}
