/*
 * Describes a GraphQL mutation without arguments that asks the server for the
 * claimDemoSubscription object's type name and integer id, and turns the JSON reply back into Java
 * objects. When a request body is built, the mutation supplies its query text, operation id and
 * empty variables to OperationRequestBodyComposer. A reply goes through
 * SimpleOperationResponseParser, which gets Data.Mapper from responseFieldMapper; that mapper
 * reads the top-level object and passes the nested fields to ClaimDemoSubscription.Mapper. The
 * response classes are immutable values that cache their toString and hashCode results. Each can
 * write itself back out through its marshaller, using the same field descriptors that drove
 * reading.
 */
package com.example;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClaimDemoSubscriptionMutation implements Mutation<ClaimDemoSubscriptionMutation.Data, ClaimDemoSubscriptionMutation.Data, Operation.Variables> {
    /**
     * Identifier returned by operationId() and available to OperationRequestBodyComposer alongside
     * or instead of the text, so it is kept paired with QUERY_DOCUMENT.
     */
    public static final String OPERATION_ID = "0763f2f2ef5e9e527bfe8aec01e01db12cc62584efcc0605a5c759a3209ddbd6";

    /**
     * Minified once when the class loads, so every request body carries the compact form of the
     * text below rather than re-minifying per call.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation claimDemoSubscription {\n"
            + "  claimDemoSubscription {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "}"
    );

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "claimDemoSubscription";
        }
    };

    /**
     * The mutation declares no variables, so the shared empty instance is used and no variable
     * values are written.
     */
    private final Operation.Variables variables =Operation.EMPTY_VARIABLES;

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
        return new Data.Mapper();
    }

    /**
     * The Builder has no setters here, so builder().build() gives the same result as constructing
     * the mutation directly.
     */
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
        // Fixed to (false, true): no automatic persisted-query mode, and the full query text is
        // included; use the three-argument overload to change either choice.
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
        // Data is both the raw and the wrapped type, so the reply is returned unchanged, null
        // included.
        return data;
    }

    public static class ClaimDemoSubscription {
        /**
         * Descriptors in read and write order: index 0 is the required String __typename and index
         * 1 the required Int id. The mapper and marshaller address them by position, so reordering
         * the array breaks both.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())};

        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because any int, including 0, can be a real hash, so no
         * sentinel value would work.
         */
        private transient volatile boolean $hashCodeMemoized;

        private transient volatile String $toString;

        @NotNull
        final String __typename;

        final int id;

        public ClaimDemoSubscription(@NotNull String __typename, int id) {
            // A missing type name fails at construction instead of surfacing later in equals or
            // hashCode.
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
                    // Uses the same descriptors the mapper reads with, so output keys match the
                    // fields that were parsed.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], id);
                }
            };
        }

        public String toString() {
            // Two threads may both build the string on first use; both produce equal text because
            // the fields are final, so either stored result is correct.
            if ($toString == null) {
                $toString = "ClaimDemoSubscription{" + "__typename=" + this.__typename + ", " + "id=" + this.id +"}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ClaimDemoSubscription) {
                ClaimDemoSubscription that = (ClaimDemoSubscription) o;
                // __typename is non-null after the constructor, so equals is called on it
                // directly.
                return (this.__typename.equals(that.__typename)) && (this.id == that.id);
            }
            return false;
        }

        public int hashCode() {
            // Mixes fields by multiplying by 1000003 and XOR-ing, with int overflow wrapping. For
            // __typename "A" (hashCode 65), the first steps give 1000003 ^ 65 = 999938 before the
            // second multiply.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id;
                $hashCode = h;
                // Written after $hashCode, so a thread that reads this volatile flag as true also
                // sees the stored hash.
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<ClaimDemoSubscription> {
            public ClaimDemoSubscription map(ResponseReader reader) {
                // Reads in descriptor order; a null type name from the reader is then rejected by
                // the constructor.
                final String __typename = reader.readString($responseFields[0]);
                final int id = reader.readInt($responseFields[1]);
                return new ClaimDemoSubscription(__typename, id);
            }
        }
    }

    public static class Data implements Operation.Data {
        /**
         * true marks the object as nullable, so a null reply field yields Data with a null child.
         * No argument map is attached because the mutation takes none.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("claimDemoSubscription", "claimDemoSubscription", null, true, Collections.<ResponseField.Condition>emptyList())};

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        private transient volatile String $toString;

        @Nullable
        final ClaimDemoSubscription claimDemoSubscription;

        public Data(@Nullable ClaimDemoSubscription claimDemoSubscription) {
            this.claimDemoSubscription = claimDemoSubscription;
        }

        @Nullable
        public ClaimDemoSubscription claimDemoSubscription() {
            return this.claimDemoSubscription;
        }

        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null child is written as a null object, so its marshaller is never called.
                    writer.writeObject($responseFields[0], claimDemoSubscription != null ? claimDemoSubscription.marshaller() : null);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{" + "claimDemoSubscription=" +claimDemoSubscription +"}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Equal when both children are null or the two children are equal.
                return ((this.claimDemoSubscription == null) ? (that.claimDemoSubscription == null) : this.claimDemoSubscription.equals(that.claimDemoSubscription));
            }
            return false;
        }

        public int hashCode() {
            // With a null child the hash is 1 * 1000003 ^ 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^=((claimDemoSubscription == null) ? 0 :claimDemoSubscription.hashCode());
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for each nested object this mapper reads.
             */
            final ClaimDemoSubscription.Mapper claimDemoSubscriptionFieldMapper = new ClaimDemoSubscription.Mapper();

            public Data map(ResponseReader reader) {
                // readObject gives the callback a reader for the nested object, and the callback
                // delegates it to the child mapper.
                final ClaimDemoSubscription claimDemoSubscription = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ClaimDemoSubscription>() {
                    public ClaimDemoSubscription read(ResponseReader reader) {
                        return claimDemoSubscriptionFieldMapper.map(reader);
                    }
                });
                return new Data(claimDemoSubscription);
            }
        }
    }

    public static final class Builder {
        /**
         * Package-private, so code outside com.example obtains a Builder only through builder().
         */
        Builder() {
        }

        @NotNull
        public ClaimDemoSubscriptionMutation build() {
            return new ClaimDemoSubscriptionMutation();
        }
    }
}
