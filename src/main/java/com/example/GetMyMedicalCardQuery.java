/*
 * Defines one GraphQL query that fetches a single medical card by integer id and turns the JSON
 * reply into a tree of immutable value objects. The outer query object holds the id variables, the
 * minified query text and a fixed operation id, and hands request-body building and reply parsing
 * to Apollo helpers, which call back into Data.Mapper. Each nested value class pairs a static
 * $responseFields array with a Mapper that reads fields by index from that array and a marshaller
 * that writes them back by the same indexes. Polymorphic profile fields go through interface
 * mappers that try each typed fragment in turn and fall back to a class that keeps only
 * __typename. Every value class caches its toString and hashCode in volatile fields after first
 * use.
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
import com.example.type.CustomType;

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

/**
 * Both data type arguments are Data, so wrapData has nothing to convert and returns its argument
 * unchanged. Each instance carries one id fixed at construction; fetching a different card means
 * building a new query object, either through the constructor or through builder().
 */
public final class GetMyMedicalCardQuery implements Query<GetMyMedicalCardQuery.Data, GetMyMedicalCardQuery.Data, GetMyMedicalCardQuery.Variables> {
    /**
     * Returned as is by operationId(). It is a fixed literal, not computed from QUERY_DOCUMENT at
     * runtime, so editing the query text below leaves this value unchanged.
     */
    public static final String OPERATION_ID = "a7b9e6a076a040dc5ddf8422ebefd4279ed68f6651deb005e05d0c02f0472e14";
    /**
     * Minified once, when the class is initialised, and shared by every instance through
     * queryDocument(). Each field selected here has a matching ResponseField entry in the nested
     * class for that level. Adding a selection therefore also means adding an entry, a constructor
     * parameter, a read in that class's Mapper and a write in its marshaller. The $id variable is
     * declared Int!, which fits Variables always writing a primitive int.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query getMyMedicalCard($id: Int!) {\n" +
                    "  getMedicalCard(id: $id) {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    createdAt\n" +
                    "    patient {\n" +
                    "      __typename\n" +
                    "      email\n" +
                    "      phoneNumber\n" +
                    "      profile {\n" +
                    "        __typename\n" +
                    "        ... on ClientProfile {\n" +
                    "          id\n" +
                    "          name\n" +
                    "          lastname\n" +
                    "        }\n" +
                    "      }\n" +
                    "    }\n" +
                    "    doctor {\n" +
                    "      __typename\n" +
                    "      email\n" +
                    "      profileImage\n" +
                    "      profile {\n" +
                    "        __typename\n" +
                    "        ... on DoctorProfile {\n" +
                    "          id\n" +
                    "          name\n" +
                    "          lastname\n" +
                    "          speciality {\n" +
                    "            __typename\n" +
                    "            name\n" +
                    "            rawName {\n" +
                    "              __typename\n" +
                    "              sq\n" +
                    "            }\n" +
                    "            id\n" +
                    "          }\n" +
                    "        }\n" +
                    "      }\n" +
                    "    }\n" +
                    "    symptoms\n" +
                    "    diagnosis\n" +
                    "    recommendation\n" +
                    "    privateNote\n" +
                    "    recipe\n" +
                    "    documents {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      createdAt\n" +
                    "      author {\n" +
                    "        __typename\n" +
                    "        id\n" +
                    "        profileImage\n" +
                    "      }\n" +
                    "      media {\n" +
                    "        __typename\n" +
                    "        id\n" +
                    "        url\n" +
                    "        contentType\n" +
                    "      }\n" +
                    "      description\n" +
                    "      comments {\n" +
                    "        __typename\n" +
                    "        author {\n" +
                    "          __typename\n" +
                    "          profileImage\n" +
                    "          email\n" +
                    "          id\n" +
                    "          profile {\n" +
                    "            __typename\n" +
                    "            ... on DoctorProfile {\n" +
                    "              name\n" +
                    "              lastname\n" +
                    "            }\n" +
                    "            ... on ClientProfile {\n" +
                    "              name\n" +
                    "              lastname\n" +
                    "            }\n" +
                    "          }\n" +
                    "        }\n" +
                    "        id\n" +
                    "        createdAt\n" +
                    "        content\n" +
                    "      }\n" +
                    "    }\n" +
                    "    comments {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      author {\n" +
                    "        __typename\n" +
                    "        id\n" +
                    "        profileImage\n" +
                    "        profile {\n" +
                    "          __typename\n" +
                    "          ... on ClientProfile {\n" +
                    "            id\n" +
                    "            name\n" +
                    "            lastname\n" +
                    "          }\n" +
                    "          ... on DoctorProfile {\n" +
                    "            id\n" +
                    "            name\n" +
                    "            lastname\n" +
                    "          }\n" +
                    "        }\n" +
                    "      }\n" +
                    "      content\n" +
                    "      createdAt\n" +
                    "    }\n" +
                    "  }\n" +
                    "}");
    /**
     * One shared anonymous instance, handed out by name(); its name() returns the operation name
     * used in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "getMyMedicalCard";
        }
    };
    /**
     * Assigned once in the constructor and never replaced, so variables(), and through it the
     * request body, always reflect the id given at construction.
     */
    private final GetMyMedicalCardQuery.Variables variables;

    /**
     * Any int is accepted, including 0 and negative values; no range check is made here, and the
     * value is stored in a new Variables object that keeps it both as a field and inside its value
     * map.
     */
    public GetMyMedicalCardQuery(int id) {
        this.variables = new GetMyMedicalCardQuery.Variables(id);
    }

    /**
     * Always the same minified string, whatever the id; the id travels separately through
     * variables().
     */
    @NotNull
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @NotNull
    public GetMyMedicalCardQuery.Variables variables() {
        return this.variables;
    }

    /**
     * Returns a new Data.Mapper on every call. That mapper creates one field mapper per nested
     * type when it is built, and those mappers are reused for every object and list element read
     * during one parse.
     */
    @NotNull
    public ResponseFieldMapper<GetMyMedicalCardQuery.Data> responseFieldMapper() {
        return new GetMyMedicalCardQuery.Data.Mapper();
    }

    /**
     * Alternative to the constructor. The Builder's id defaults to 0, so build() without a prior
     * id(int) call yields a query for id 0.
     */
    @NotNull
    public static GetMyMedicalCardQuery.Builder builder() {
        return new GetMyMedicalCardQuery.Builder();
    }

    @NotNull
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Main parse path. SimpleOperationResponseParser reads the JSON from source and calls back
     * into responseFieldMapper() to build Data; the other three parse overloads all end up here.
     * The adapters argument decides how the DATETIME createdAt fields are converted.
     */
    @NotNull
    public Response<GetMyMedicalCardQuery.Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @NotNull
    public Response<GetMyMedicalCardQuery.Data> parse(@NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return this.parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @NotNull
    public Response<GetMyMedicalCardQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
        return this.parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @NotNull
    public Response<GetMyMedicalCardQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @NotNull
    public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @NotNull
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @NotNull
    public String operationId() {
        return OPERATION_ID;
    }

    @NotNull
    public GetMyMedicalCardQuery.Data wrapData(@NotNull GetMyMedicalCardQuery.Data data) {
        return data;
    }

    /**
     * Fallback shape for the profile of an author of a comment attached directly to the card
     * (Comment1 to Author2). Profile3.Mapper builds it only when the value matched neither the
     * ClientProfile nor the DoctorProfile fragment, and it keeps only __typename, so callers can
     * still see which type arrived.
     */
    public static class AsProfile3 implements GetMyMedicalCardQuery.Profile3 {
        @NotNull
        final String __typename;
        /**
         * Filled on the first toString call. Being volatile, another thread sees either null or a
         * finished string; a race between two threads only builds the same string twice, because
         * every field it reads is final.
         */
        @Nullable
        private transient volatile String $toString;
        /**
         * Holds the memoised hash; it is only trusted once $hashCodeMemoized has been seen as
         * true.
         */
        private transient volatile int $hashCode;
        /**
         * Written after $hashCode in hashCode(). With both fields volatile, a thread that reads
         * true here also sees the hash stored before it; reversing the two writes would let a
         * reader return a stale 0.
         */
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        public AsProfile3(@NotNull String __typename) {
            super();
            // checkNotNull throws with the message "__typename == null" instead of storing null,
            // which lets equals, hashCode and toString dereference the field without a guard.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        /**
         * Returns a new marshaller each call; it reads this object's field only when marshal runs,
         * writing back the single __typename that was read.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.AsProfile3.$responseFields[0], AsProfile3.this.__typename);
                }
            };
        }

        /**
         * The string is built once and reused for the object's lifetime.
         */
        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsProfile3{__typename=" + this.__typename + "}";
            }

            return this.$toString;
        }

        /**
         * Two fallbacks are equal exactly when their __typename strings are equal. An
         * AsClientProfile2 or AsDoctorProfile2 is never equal to one of these, even when it has
         * the same __typename.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.AsProfile3) {
                GetMyMedicalCardQuery.AsProfile3 that = (GetMyMedicalCardQuery.AsProfile3) other;
                return this.__typename.equals(that.__typename);
            } else {
                return false;
            }
        }

        /**
         * h starts at 1, is multiplied by 1000003 and XORed with the hash of __typename. For a
         * __typename of "A", whose String hash is 65, that gives 1000003 ^ 65 = 999938; the result
         * is then cached.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // The field is declared not optional (false), in step with the constructor's null
            // check.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }

        /**
         * Stateless mapper: reads index 0 and wraps it, which is all the fallback needs.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.AsProfile3> {
            public GetMyMedicalCardQuery.AsProfile3 map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.AsProfile3.$responseFields[0]);
                return new GetMyMedicalCardQuery.AsProfile3(__typename);
            }
        }
    }

    /**
     * Doctor variant of the profile of an author of a card-level comment (Comment1 to Author2). It
     * holds the DoctorProfile fragment's id, name and lastname, and Profile3.Mapper builds it only
     * after the ClientProfile fragment did not match.
     */
    public static class AsDoctorProfile2 implements GetMyMedicalCardQuery.Profile3 {
        @NotNull
        final String __typename;
        /**
         * Primitive int, so it has no null state; 0 is stored like any other value.
         */
        final int id;
        @NotNull
        final String name;
        @NotNull
        final String lastname;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * __typename, name and lastname are each rejected when null, each with its own message; id
         * is copied as given.
         */
        public AsDoctorProfile2(@NotNull String __typename, int id, @NotNull String name, @NotNull String lastname) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.name = Utils.checkNotNull(name, "name == null");
            this.lastname = Utils.checkNotNull(lastname, "lastname == null");
        }

        @NotNull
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

        /**
         * Writes the four fields in index order 0 to 3, id through writeInt and the three strings
         * through writeString.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.AsDoctorProfile2.$responseFields[0], AsDoctorProfile2.this.__typename);
                    writer.writeInt(GetMyMedicalCardQuery.AsDoctorProfile2.$responseFields[1], AsDoctorProfile2.this.id);
                    writer.writeString(GetMyMedicalCardQuery.AsDoctorProfile2.$responseFields[2], AsDoctorProfile2.this.name);
                    writer.writeString(GetMyMedicalCardQuery.AsDoctorProfile2.$responseFields[3], AsDoctorProfile2.this.lastname);
                }
            };
        }

        /**
         * Includes all four fields; built once and then returned from the cache.
         */
        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsDoctorProfile2{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + ", lastname=" + this.lastname + "}";
            }

            return this.$toString;
        }

        /**
         * Compares all four fields, the int id with == and the strings with equals; none can be
         * null after construction, so no null guards are needed.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.AsDoctorProfile2) {
                GetMyMedicalCardQuery.AsDoctorProfile2 that = (GetMyMedicalCardQuery.AsDoctorProfile2) other;
                return this.__typename.equals(that.__typename) && this.id == that.id && this.name.equals(that.name) && this.lastname.equals(that.lastname);
            } else {
                return false;
            }
        }

        /**
         * Each field folds in by multiplying by 1000003 and XORing, and int arithmetic wraps
         * silently. With __typename "A" the value after the first XOR is 999938, and the next
         * multiply already overflows: 999938 * 1000003 wraps to -786380154 before id is XORed in.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id;
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= this.lastname.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Index 0 __typename, 1 id, 2 name, 3 lastname, all required; the Mapper and
            // marshaller use these exact positions.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("lastname", "lastname", null, false, Collections.emptyList())};
        }

        /**
         * Invoked through readFragment by Profile3.Mapper, so the reader it receives already
         * belongs to a value whose __typename satisfied the DoctorProfile condition.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.AsDoctorProfile2> {
            /**
             * Reads the four fields by index and passes them straight to the constructor, which
             * throws if a required string came back null.
             */
            public GetMyMedicalCardQuery.AsDoctorProfile2 map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.AsDoctorProfile2.$responseFields[0]);
                int id = reader.readInt(GetMyMedicalCardQuery.AsDoctorProfile2.$responseFields[1]);
                String name = reader.readString(GetMyMedicalCardQuery.AsDoctorProfile2.$responseFields[2]);
                String lastname = reader.readString(GetMyMedicalCardQuery.AsDoctorProfile2.$responseFields[3]);
                return new GetMyMedicalCardQuery.AsDoctorProfile2(__typename, id, name, lastname);
            }
        }
    }

    /**
     * Client variant of the profile of a card-level comment author, built from the ClientProfile
     * fragment with id, name and lastname. Profile3.Mapper tries this shape first.
     */
    public static class AsClientProfile2 implements GetMyMedicalCardQuery.Profile3 {
        @NotNull
        final String __typename;
        final int id;
        @NotNull
        final String name;
        @NotNull
        final String lastname;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * Same contract as AsDoctorProfile2's constructor: three strings checked for null, id
         * taken as given.
         */
        public AsClientProfile2(@NotNull String __typename, int id, @NotNull String name, @NotNull String lastname) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.name = Utils.checkNotNull(name, "name == null");
            this.lastname = Utils.checkNotNull(lastname, "lastname == null");
        }

        @NotNull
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

        /**
         * Field order here mirrors $responseFields: __typename, id, name, lastname.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.AsClientProfile2.$responseFields[0], AsClientProfile2.this.__typename);
                    writer.writeInt(GetMyMedicalCardQuery.AsClientProfile2.$responseFields[1], AsClientProfile2.this.id);
                    writer.writeString(GetMyMedicalCardQuery.AsClientProfile2.$responseFields[2], AsClientProfile2.this.name);
                    writer.writeString(GetMyMedicalCardQuery.AsClientProfile2.$responseFields[3], AsClientProfile2.this.lastname);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsClientProfile2{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + ", lastname=" + this.lastname + "}";
            }

            return this.$toString;
        }

        /**
         * Field-by-field equality. Because the check uses instanceof against this class, an
         * AsDoctorProfile2 with identical values is not equal to an AsClientProfile2.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.AsClientProfile2) {
                GetMyMedicalCardQuery.AsClientProfile2 that = (GetMyMedicalCardQuery.AsClientProfile2) other;
                return this.__typename.equals(that.__typename) && this.id == that.id && this.name.equals(that.name) && this.lastname.equals(that.lastname);
            } else {
                return false;
            }
        }

        /**
         * Same fold as the other value classes: each of the four fields contributes after one
         * multiply by 1000003, in declaration order, so reordering these lines changes every
         * stored hash.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id;
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= this.lastname.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Identical layout to AsDoctorProfile2's table; only the owning class differs, so each
            // class keeps its own array.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("lastname", "lastname", null, false, Collections.emptyList())};
        }

        /**
         * Reached through readFragment for index 0 of Profile3.Mapper, that is, the ClientProfile
         * condition.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.AsClientProfile2> {
            public GetMyMedicalCardQuery.AsClientProfile2 map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.AsClientProfile2.$responseFields[0]);
                int id = reader.readInt(GetMyMedicalCardQuery.AsClientProfile2.$responseFields[1]);
                String name = reader.readString(GetMyMedicalCardQuery.AsClientProfile2.$responseFields[2]);
                String lastname = reader.readString(GetMyMedicalCardQuery.AsClientProfile2.$responseFields[3]);
                return new GetMyMedicalCardQuery.AsClientProfile2(__typename, id, name, lastname);
            }
        }
    }

    /**
     * Common view over the three shapes a card-level comment author's profile can take. Only
     * __typename and marshaller are shared, so callers use instanceof on AsClientProfile2 or
     * AsDoctorProfile2 to reach the name fields.
     */
    public interface Profile3 {

        @NotNull
        String __typename();

        @NotNull
        ResponseFieldMarshaller marshaller();

        /**
         * Holds one mapper per possible shape, created with this mapper and reused for every
         * profile it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Profile3> {
            @NotNull
            final GetMyMedicalCardQuery.AsClientProfile2.Mapper asClientProfile2FieldMapper = new GetMyMedicalCardQuery.AsClientProfile2.Mapper();
            @NotNull
            final GetMyMedicalCardQuery.AsDoctorProfile2.Mapper asDoctorProfile2FieldMapper = new GetMyMedicalCardQuery.AsDoctorProfile2.Mapper();
            @NotNull
            final GetMyMedicalCardQuery.AsProfile3.Mapper asProfile3FieldMapper = new GetMyMedicalCardQuery.AsProfile3.Mapper();
            @NotNull
            static final ResponseField[] $responseFields;

            public Mapper() {
            }

            /**
             * Tries the ClientProfile fragment first, then DoctorProfile. readFragment yields null
             * when the reply's __typename does not satisfy that entry's type condition. Example: a
             * __typename of "DoctorProfile" gives null for index 0 and an AsDoctorProfile2 for
             * index 1.
             */
            public Profile3 map(@NotNull ResponseReader reader) {
                GetMyMedicalCardQuery.AsClientProfile2 asClientProfile2 = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.AsClientProfile2>() {
                    public GetMyMedicalCardQuery.AsClientProfile2 read(@NotNull ResponseReader reader) {
                        return Mapper.this.asClientProfile2FieldMapper.map(reader);
                    }
                });
                // A ClientProfile match ends the dispatch here, so the DoctorProfile fragment is
                // not read at all.
                if (asClientProfile2 != null) {
                    return asClientProfile2;
                } else {
                    GetMyMedicalCardQuery.AsDoctorProfile2 asDoctorProfile2 = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.AsDoctorProfile2>() {
                        public GetMyMedicalCardQuery.AsDoctorProfile2 read(@NotNull ResponseReader reader) {
                            return Mapper.this.asDoctorProfile2FieldMapper.map(reader);
                        }
                    });
                    // Only when both fragment reads returned null is AsProfile3 built, from
                    // __typename alone, so any other profile type still produces a non-null
                    // Profile3.
                    return asDoctorProfile2 != null ? asDoctorProfile2 : this.asProfile3FieldMapper.map(reader);
                }
            }

            static {
                // Both entries use the response name __typename and differ only in their
                // typeCondition, which is what readFragment checks. Each condition names one type,
                // so for a given __typename at most one matches. Index 0 is ClientProfile and
                // index 1 DoctorProfile, the order map tries them.
                $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"ClientProfile"}))), ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"DoctorProfile"})))};
            }
        }
    }

    /**
     * Author of a comment attached directly to the card (Comment1). __typename and id are always
     * present; profileImage and profile may be null.
     */
    public static class Author2 {
        @NotNull
        final String __typename;
        final int id;
        @Nullable
        final String profileImage;
        /**
         * Holds whichever Profile3 shape Profile3.Mapper chose, or null when the reply carried no
         * profile object.
         */
        @Nullable
        final GetMyMedicalCardQuery.Profile3 profile;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * Only __typename is null-checked; profileImage and profile are stored even when null.
         */
        public Author2(@NotNull String __typename, int id, @Nullable String profileImage, @Nullable GetMyMedicalCardQuery.Profile3 profile) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.profileImage = profileImage;
            this.profile = profile;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        public int id() {
            return this.id;
        }

        @Nullable
        public String profileImage() {
            return this.profileImage;
        }

        @Nullable
        public GetMyMedicalCardQuery.Profile3 profile() {
            return this.profile;
        }

        /**
         * Writes __typename, id, profileImage and profile by index; a null profileImage is passed
         * through to writeString as is.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.Author2.$responseFields[0], Author2.this.__typename);
                    writer.writeInt(GetMyMedicalCardQuery.Author2.$responseFields[1], Author2.this.id);
                    writer.writeString(GetMyMedicalCardQuery.Author2.$responseFields[2], Author2.this.profileImage);
                    // Because profile may be null, null is written in its place instead of calling
                    // marshaller() on it; equals and hashCode guard the same way.
                    writer.writeObject(GetMyMedicalCardQuery.Author2.$responseFields[3], Author2.this.profile != null ? Author2.this.profile.marshaller() : null);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Author2{__typename=" + this.__typename + ", id=" + this.id + ", profileImage=" + this.profileImage + ", profile=" + this.profile + "}";
            }

            return this.$toString;
        }

        /**
         * The two nullable fields use a null-safe comparison: both null counts as equal, one null
         * and one not counts as different.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.Author2) {
                GetMyMedicalCardQuery.Author2 that = (GetMyMedicalCardQuery.Author2) other;
                return this.__typename.equals(that.__typename) && this.id == that.id && (this.profileImage == null ? that.profileImage == null : this.profileImage.equals(that.profileImage)) && (this.profile == null ? that.profile == null : this.profile.equals(that.profile));
            } else {
                return false;
            }
        }

        /**
         * Null profileImage or profile contributes 0 to the fold at its step. Two authors that
         * differ only in one of those fields being null can therefore share a hash, and equals
         * still tells them apart.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id;
                h *= 1000003;
                h ^= this.profileImage == null ? 0 : this.profileImage.hashCode();
                h *= 1000003;
                h ^= this.profile == null ? 0 : this.profile.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // profileImage and profile are declared optional (true); __typename and id are not.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forString("profileImage", "profileImage", null, true, Collections.emptyList()), ResponseField.forObject("profile", "profile", null, true, Collections.emptyList())};
        }

        /**
         * One Profile3.Mapper per Author2 mapper, reused for every author read through this
         * mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Author2> {
            @NotNull
            final GetMyMedicalCardQuery.Profile3.Mapper profile3FieldMapper = new GetMyMedicalCardQuery.Profile3.Mapper();

            /**
             * Reads the fields in index order; the profile goes through a nested ObjectReader so
             * the dispatch in Profile3.Mapper runs inside the profile object.
             */
            public GetMyMedicalCardQuery.Author2 map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.Author2.$responseFields[0]);
                int id = reader.readInt(GetMyMedicalCardQuery.Author2.$responseFields[1]);
                String profileImage = reader.readString(GetMyMedicalCardQuery.Author2.$responseFields[2]);
                // The inner ObjectReader runs only when the reply has a profile object; a JSON
                // null leaves profile null without calling Profile3.Mapper.
                GetMyMedicalCardQuery.Profile3 profile = reader.readObject(GetMyMedicalCardQuery.Author2.$responseFields[3], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.Profile3>() {
                    @Nullable
                    public GetMyMedicalCardQuery.Profile3 read(@NotNull ResponseReader reader) {
                        return Mapper.this.profile3FieldMapper.map(reader);
                    }
                });
                return new GetMyMedicalCardQuery.Author2(__typename, id, profileImage, profile);
            }
        }
    }

    /**
     * One comment attached directly to the card, found in GetMedicalCard.comments. It carries a
     * required author and content, and a createdAt that may be null.
     */
    public static class Comment1 {
        @NotNull
        final String __typename;
        final int id;
        @NotNull
        final GetMyMedicalCardQuery.Author2 author;
        @NotNull
        final String content;
        /**
         * Kept as Object because it is a DATETIME custom scalar; its runtime class depends on the
         * adapter for CustomType.DATETIME in the ScalarTypeAdapters given to parse.
         */
        @Nullable
        final Object createdAt;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * author and content are rejected when null; createdAt is stored as given, null included.
         */
        public Comment1(@NotNull String __typename, int id, @NotNull GetMyMedicalCardQuery.Author2 author, @NotNull String content, @Nullable Object createdAt) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.author = Utils.checkNotNull(author, "author == null");
            this.content = Utils.checkNotNull(content, "content == null");
            this.createdAt = createdAt;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        public int id() {
            return this.id;
        }

        @NotNull
        public GetMyMedicalCardQuery.Author2 author() {
            return this.author;
        }

        @NotNull
        public String content() {
            return this.content;
        }

        @Nullable
        public Object createdAt() {
            return this.createdAt;
        }

        /**
         * Writes __typename, id, author, content and createdAt in that index order, the same order
         * the Mapper reads them.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.Comment1.$responseFields[0], Comment1.this.__typename);
                    writer.writeInt(GetMyMedicalCardQuery.Comment1.$responseFields[1], Comment1.this.id);
                    // author cannot be null after construction, so its marshaller is called
                    // without the guard used for Author2.profile.
                    writer.writeObject(GetMyMedicalCardQuery.Comment1.$responseFields[2], Comment1.this.author.marshaller());
                    writer.writeString(GetMyMedicalCardQuery.Comment1.$responseFields[3], Comment1.this.content);
                    // The cast works because index 4 was built with forCustomType; building that
                    // entry with any other factory would make this cast fail at runtime.
                    writer.writeCustom((ResponseField.CustomTypeField) GetMyMedicalCardQuery.Comment1.$responseFields[4], Comment1.this.createdAt);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Comment1{__typename=" + this.__typename + ", id=" + this.id + ", author=" + this.author + ", content=" + this.content + ", createdAt=" + this.createdAt + "}";
            }

            return this.$toString;
        }

        /**
         * Equality reaches into author, so two comments are equal only when their authors,
         * including the authors' profiles, are equal too.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.Comment1) {
                GetMyMedicalCardQuery.Comment1 that = (GetMyMedicalCardQuery.Comment1) other;
                return this.__typename.equals(that.__typename) && this.id == that.id && this.author.equals(that.author) && this.content.equals(that.content) && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt));
            } else {
                return false;
            }
        }

        /**
         * The hash includes author.hashCode(), which itself walks into the profile, so the first
         * call computes the whole author subtree; later calls return the cached value.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id;
                h *= 1000003;
                h ^= this.author.hashCode();
                h *= 1000003;
                h ^= this.content.hashCode();
                h *= 1000003;
                h ^= this.createdAt == null ? 0 : this.createdAt.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Indexes: 0 __typename, 1 id, 2 author, 3 content, 4 createdAt (DATETIME, optional).
            // The marshaller and the Mapper both depend on this numbering.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forObject("author", "author", null, false, Collections.emptyList()), ResponseField.forString("content", "content", null, false, Collections.emptyList()), ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.emptyList())};
        }

        /**
         * Owns one Author2.Mapper that is reused for every comment it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Comment1> {
            @NotNull
            final GetMyMedicalCardQuery.Author2.Mapper author2FieldMapper = new GetMyMedicalCardQuery.Author2.Mapper();

            /**
             * Reads each field by its index in $responseFields and hands them to the constructor,
             * which throws if author or content came back null.
             */
            public GetMyMedicalCardQuery.Comment1 map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.Comment1.$responseFields[0]);
                int id = reader.readInt(GetMyMedicalCardQuery.Comment1.$responseFields[1]);
                GetMyMedicalCardQuery.Author2 author = reader.readObject(GetMyMedicalCardQuery.Comment1.$responseFields[2], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.Author2>() {
                    @NotNull
                    public GetMyMedicalCardQuery.Author2 read(@NotNull ResponseReader reader) {
                        return Mapper.this.author2FieldMapper.map(reader);
                    }
                });
                String content = reader.readString(GetMyMedicalCardQuery.Comment1.$responseFields[3]);
                // Returns whatever the DATETIME adapter produced, or null when the reply had no
                // value.
                Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) GetMyMedicalCardQuery.Comment1.$responseFields[4]);
                return new GetMyMedicalCardQuery.Comment1(__typename, id, author, content, createdAt);
            }
        }
    }

    /**
     * Fallback shape for the profile of an author of a comment on a document (Comment to Author1),
     * built by Profile2.Mapper when neither the DoctorProfile nor the ClientProfile fragment
     * matched; only __typename is kept.
     */
    public static class AsProfile2 implements GetMyMedicalCardQuery.Profile2 {
        @NotNull
        final String __typename;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * Rejects a null __typename, so every instance carries a type name.
         */
        public AsProfile2(@NotNull String __typename) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        /**
         * Writes only the __typename that was read, at index 0.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.AsProfile2.$responseFields[0], AsProfile2.this.__typename);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsProfile2{__typename=" + this.__typename + "}";
            }

            return this.$toString;
        }

        /**
         * Equal only to another AsProfile2 with the same __typename.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.AsProfile2) {
                GetMyMedicalCardQuery.AsProfile2 that = (GetMyMedicalCardQuery.AsProfile2) other;
                return this.__typename.equals(that.__typename);
            } else {
                return false;
            }
        }

        /**
         * Single-field fold: 1 * 1000003 ^ __typename hash, computed once and then cached.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }

        /**
         * Stateless; reads index 0 and wraps it.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.AsProfile2> {
            public GetMyMedicalCardQuery.AsProfile2 map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.AsProfile2.$responseFields[0]);
                return new GetMyMedicalCardQuery.AsProfile2(__typename);
            }
        }
    }

    /**
     * Client variant of a document comment author's profile. It holds only name and lastname, with
     * no id, because the selection for this fragment asks for no id.
     */
    public static class AsClientProfile1 implements GetMyMedicalCardQuery.Profile2 {
        @NotNull
        final String __typename;
        @NotNull
        final String name;
        @NotNull
        final String lastname;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * All three strings are required; a null one throws with a message naming that field.
         */
        public AsClientProfile1(@NotNull String __typename, @NotNull String name, @NotNull String lastname) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.lastname = Utils.checkNotNull(lastname, "lastname == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String name() {
            return this.name;
        }

        @NotNull
        public String lastname() {
            return this.lastname;
        }

        /**
         * Writes __typename, name and lastname in index order 0 to 2.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.AsClientProfile1.$responseFields[0], AsClientProfile1.this.__typename);
                    writer.writeString(GetMyMedicalCardQuery.AsClientProfile1.$responseFields[1], AsClientProfile1.this.name);
                    writer.writeString(GetMyMedicalCardQuery.AsClientProfile1.$responseFields[2], AsClientProfile1.this.lastname);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsClientProfile1{__typename=" + this.__typename + ", name=" + this.name + ", lastname=" + this.lastname + "}";
            }

            return this.$toString;
        }

        /**
         * Compares the three strings; all are non-null after construction.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.AsClientProfile1) {
                GetMyMedicalCardQuery.AsClientProfile1 that = (GetMyMedicalCardQuery.AsClientProfile1) other;
                return this.__typename.equals(that.__typename) && this.name.equals(that.name) && this.lastname.equals(that.lastname);
            } else {
                return false;
            }
        }

        /**
         * Three-step fold, one multiply and XOR per field in declaration order.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= this.lastname.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Three required string entries; the absence of an id entry matches the class having
            // no id field.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("lastname", "lastname", null, false, Collections.emptyList())};
        }

        /**
         * Reached through readFragment for index 1 of Profile2.Mapper, the ClientProfile
         * condition.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.AsClientProfile1> {
            public GetMyMedicalCardQuery.AsClientProfile1 map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.AsClientProfile1.$responseFields[0]);
                String name = reader.readString(GetMyMedicalCardQuery.AsClientProfile1.$responseFields[1]);
                String lastname = reader.readString(GetMyMedicalCardQuery.AsClientProfile1.$responseFields[2]);
                return new GetMyMedicalCardQuery.AsClientProfile1(__typename, name, lastname);
            }
        }
    }

    /**
     * Doctor variant of a document comment author's profile, holding name and lastname only.
     * Profile2.Mapper tries this shape first.
     */
    public static class AsDoctorProfile1 implements GetMyMedicalCardQuery.Profile2 {
        @NotNull
        final String __typename;
        @NotNull
        final String name;
        @NotNull
        final String lastname;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * Same contract as AsClientProfile1's constructor: three required strings.
         */
        public AsDoctorProfile1(@NotNull String __typename, @NotNull String name, @NotNull String lastname) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.lastname = Utils.checkNotNull(lastname, "lastname == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String name() {
            return this.name;
        }

        @NotNull
        public String lastname() {
            return this.lastname;
        }

        /**
         * Writes the same three fields as AsClientProfile1, read from this class's own
         * $responseFields array.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.AsDoctorProfile1.$responseFields[0], AsDoctorProfile1.this.__typename);
                    writer.writeString(GetMyMedicalCardQuery.AsDoctorProfile1.$responseFields[1], AsDoctorProfile1.this.name);
                    writer.writeString(GetMyMedicalCardQuery.AsDoctorProfile1.$responseFields[2], AsDoctorProfile1.this.lastname);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsDoctorProfile1{__typename=" + this.__typename + ", name=" + this.name + ", lastname=" + this.lastname + "}";
            }

            return this.$toString;
        }

        /**
         * Compares the three strings; an AsClientProfile1 with identical values is not equal
         * because of the instanceof check.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.AsDoctorProfile1) {
                GetMyMedicalCardQuery.AsDoctorProfile1 that = (GetMyMedicalCardQuery.AsDoctorProfile1) other;
                return this.__typename.equals(that.__typename) && this.name.equals(that.name) && this.lastname.equals(that.lastname);
            } else {
                return false;
            }
        }

        /**
         * Same fold as AsClientProfile1; the two classes can produce equal hashes for identical
         * strings, and equals still keeps them apart.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= this.lastname.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Three required strings at indexes 0 to 2.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("lastname", "lastname", null, false, Collections.emptyList())};
        }

        /**
         * Reached through readFragment for index 0 of Profile2.Mapper, the DoctorProfile
         * condition.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.AsDoctorProfile1> {
            public GetMyMedicalCardQuery.AsDoctorProfile1 map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.AsDoctorProfile1.$responseFields[0]);
                String name = reader.readString(GetMyMedicalCardQuery.AsDoctorProfile1.$responseFields[1]);
                String lastname = reader.readString(GetMyMedicalCardQuery.AsDoctorProfile1.$responseFields[2]);
                return new GetMyMedicalCardQuery.AsDoctorProfile1(__typename, name, lastname);
            }
        }
    }

    /**
     * Common view over the three shapes of a document comment author's profile; callers use
     * instanceof on AsDoctorProfile1 or AsClientProfile1 to reach the name fields.
     */
    public interface Profile2 {

        @NotNull
        String __typename();

        @NotNull
        ResponseFieldMarshaller marshaller();

        /**
         * One mapper per shape, created with this mapper and reused for every profile it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Profile2> {
            @NotNull
            final GetMyMedicalCardQuery.AsDoctorProfile1.Mapper asDoctorProfile1FieldMapper = new GetMyMedicalCardQuery.AsDoctorProfile1.Mapper();
            @NotNull
            final GetMyMedicalCardQuery.AsClientProfile1.Mapper asClientProfile1FieldMapper = new GetMyMedicalCardQuery.AsClientProfile1.Mapper();
            @NotNull
            final GetMyMedicalCardQuery.AsProfile2.Mapper asProfile2FieldMapper = new GetMyMedicalCardQuery.AsProfile2.Mapper();
            @NotNull
            static final ResponseField[] $responseFields;

            public Mapper() {
            }

            /**
             * Tries DoctorProfile first, then ClientProfile, the reverse of Profile3.Mapper,
             * following the fragment order in this part of the query. Since at most one condition
             * can match a given __typename, the order decides only which read happens first.
             */
            public Profile2 map(@NotNull ResponseReader reader) {
                GetMyMedicalCardQuery.AsDoctorProfile1 asDoctorProfile1 = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.AsDoctorProfile1>() {
                    public GetMyMedicalCardQuery.AsDoctorProfile1 read(@NotNull ResponseReader reader) {
                        return Mapper.this.asDoctorProfile1FieldMapper.map(reader);
                    }
                });
                // A DoctorProfile match returns immediately, so the ClientProfile fragment is
                // never read for that value.
                if (asDoctorProfile1 != null) {
                    return asDoctorProfile1;
                } else {
                    GetMyMedicalCardQuery.AsClientProfile1 asClientProfile1 = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.AsClientProfile1>() {
                        public GetMyMedicalCardQuery.AsClientProfile1 read(@NotNull ResponseReader reader) {
                            return Mapper.this.asClientProfile1FieldMapper.map(reader);
                        }
                    });
                    // When neither fragment matched, AsProfile2 is built from __typename alone, so
                    // the result is never null for a present profile object.
                    return asClientProfile1 != null ? asClientProfile1 : this.asProfile2FieldMapper.map(reader);
                }
            }

            static {
                // Index 0 carries the DoctorProfile condition and index 1 ClientProfile, matching
                // the order map tries them.
                $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"DoctorProfile"}))), ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"ClientProfile"})))};
            }
        }
    }

    /**
     * Author of a comment on a document (Comment). Unlike Author2 it also carries a required
     * email, and its profile uses the Profile2 shapes.
     */
    public static class Author1 {
        @NotNull
        final String __typename;
        @Nullable
        final String profileImage;
        @NotNull
        final String email;
        final int id;
        @Nullable
        final GetMyMedicalCardQuery.Profile2 profile;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * __typename and email are rejected when null; profileImage and profile may be null and id
         * is a plain int.
         */
        public Author1(@NotNull String __typename, @Nullable String profileImage, @NotNull String email, int id, @Nullable GetMyMedicalCardQuery.Profile2 profile) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.profileImage = profileImage;
            this.email = Utils.checkNotNull(email, "email == null");
            this.id = id;
            this.profile = profile;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String profileImage() {
            return this.profileImage;
        }

        @NotNull
        public String email() {
            return this.email;
        }

        public int id() {
            return this.id;
        }

        @Nullable
        public GetMyMedicalCardQuery.Profile2 profile() {
            return this.profile;
        }

        /**
         * Writes fields in index order: __typename, profileImage, email, id, profile; this differs
         * from Author2's order, so each class's indexes must be read from its own array.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.Author1.$responseFields[0], Author1.this.__typename);
                    writer.writeString(GetMyMedicalCardQuery.Author1.$responseFields[1], Author1.this.profileImage);
                    writer.writeString(GetMyMedicalCardQuery.Author1.$responseFields[2], Author1.this.email);
                    writer.writeInt(GetMyMedicalCardQuery.Author1.$responseFields[3], Author1.this.id);
                    // A null profile is written as null instead of calling marshaller() on it.
                    writer.writeObject(GetMyMedicalCardQuery.Author1.$responseFields[4], Author1.this.profile != null ? Author1.this.profile.marshaller() : null);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Author1{__typename=" + this.__typename + ", profileImage=" + this.profileImage + ", email=" + this.email + ", id=" + this.id + ", profile=" + this.profile + "}";
            }

            return this.$toString;
        }

        /**
         * Null-safe comparison for profileImage and profile; plain comparison for the required
         * fields.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.Author1) {
                GetMyMedicalCardQuery.Author1 that = (GetMyMedicalCardQuery.Author1) other;
                return this.__typename.equals(that.__typename) && (this.profileImage == null ? that.profileImage == null : this.profileImage.equals(that.profileImage)) && this.email.equals(that.email) && this.id == that.id && (this.profile == null ? that.profile == null : this.profile.equals(that.profile));
            } else {
                return false;
            }
        }

        /**
         * Five-step fold; profileImage and profile contribute 0 when null.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.profileImage == null ? 0 : this.profileImage.hashCode();
                h *= 1000003;
                h ^= this.email.hashCode();
                h *= 1000003;
                h ^= this.id;
                h *= 1000003;
                h ^= this.profile == null ? 0 : this.profile.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // profileImage (index 1) and profile (index 4) are optional; __typename, email and id
            // are required.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("profileImage", "profileImage", null, true, Collections.emptyList()), ResponseField.forString("email", "email", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forObject("profile", "profile", null, true, Collections.emptyList())};
        }

        /**
         * One Profile2.Mapper shared by every Author1 this mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Author1> {
            @NotNull
            final GetMyMedicalCardQuery.Profile2.Mapper profile2FieldMapper = new GetMyMedicalCardQuery.Profile2.Mapper();

            /**
             * Reads in index order; the nested profile read runs Profile2.Mapper's fragment
             * dispatch inside the profile object.
             */
            public GetMyMedicalCardQuery.Author1 map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.Author1.$responseFields[0]);
                String profileImage = reader.readString(GetMyMedicalCardQuery.Author1.$responseFields[1]);
                String email = reader.readString(GetMyMedicalCardQuery.Author1.$responseFields[2]);
                int id = reader.readInt(GetMyMedicalCardQuery.Author1.$responseFields[3]);
                // The inner reader is called only for a present profile object; a JSON null leaves
                // profile null.
                GetMyMedicalCardQuery.Profile2 profile = reader.readObject(GetMyMedicalCardQuery.Author1.$responseFields[4], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.Profile2>() {
                    @Nullable
                    public GetMyMedicalCardQuery.Profile2 read(@NotNull ResponseReader reader) {
                        return Mapper.this.profile2FieldMapper.map(reader);
                    }
                });
                return new GetMyMedicalCardQuery.Author1(__typename, profileImage, email, id, profile);
            }
        }
    }

    /**
     * One comment on a document, found in Document.comments. Its author is required; createdAt may
     * be null.
     */
    public static class Comment {
        @NotNull
        final String __typename;
        @NotNull
        final GetMyMedicalCardQuery.Author1 author;
        final int id;
        @Nullable
        final Object createdAt;
        @NotNull
        final String content;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * Parameter order is __typename, author, id, createdAt, content, following the field order
         * of this selection, not that of Comment1.
         */
        public Comment(@NotNull String __typename, @NotNull GetMyMedicalCardQuery.Author1 author, int id, @Nullable Object createdAt, @NotNull String content) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.author = Utils.checkNotNull(author, "author == null");
            this.id = id;
            this.createdAt = createdAt;
            this.content = Utils.checkNotNull(content, "content == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public GetMyMedicalCardQuery.Author1 author() {
            return this.author;
        }

        public int id() {
            return this.id;
        }

        @Nullable
        public Object createdAt() {
            return this.createdAt;
        }

        @NotNull
        public String content() {
            return this.content;
        }

        /**
         * Writes fields at indexes 0 to 4 in the order __typename, author, id, createdAt, content.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.Comment.$responseFields[0], Comment.this.__typename);
                    // author is non-null after construction, so its marshaller is called
                    // unguarded.
                    writer.writeObject(GetMyMedicalCardQuery.Comment.$responseFields[1], Comment.this.author.marshaller());
                    writer.writeInt(GetMyMedicalCardQuery.Comment.$responseFields[2], Comment.this.id);
                    // The cast relies on index 3 having been built with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) GetMyMedicalCardQuery.Comment.$responseFields[3], Comment.this.createdAt);
                    writer.writeString(GetMyMedicalCardQuery.Comment.$responseFields[4], Comment.this.content);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Comment{__typename=" + this.__typename + ", author=" + this.author + ", id=" + this.id + ", createdAt=" + this.createdAt + ", content=" + this.content + "}";
            }

            return this.$toString;
        }

        /**
         * Equality reaches into author and, through it, the author's profile.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.Comment) {
                GetMyMedicalCardQuery.Comment that = (GetMyMedicalCardQuery.Comment) other;
                return this.__typename.equals(that.__typename) && this.author.equals(that.author) && this.id == that.id && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt)) && this.content.equals(that.content);
            } else {
                return false;
            }
        }

        /**
         * The first call walks the author subtree for its hash; the total is then cached.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.author.hashCode();
                h *= 1000003;
                h ^= this.id;
                h *= 1000003;
                h ^= this.createdAt == null ? 0 : this.createdAt.hashCode();
                h *= 1000003;
                h ^= this.content.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Indexes: 0 __typename, 1 author, 2 id, 3 createdAt (DATETIME, optional), 4 content.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("author", "author", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.emptyList()), ResponseField.forString("content", "content", null, false, Collections.emptyList())};
        }

        /**
         * Owns one Author1.Mapper reused for every comment in every document read by this mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Comment> {
            @NotNull
            final GetMyMedicalCardQuery.Author1.Mapper author1FieldMapper = new GetMyMedicalCardQuery.Author1.Mapper();

            /**
             * Reads by index; the constructor then rejects a null author or content.
             */
            public GetMyMedicalCardQuery.Comment map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.Comment.$responseFields[0]);
                GetMyMedicalCardQuery.Author1 author = reader.readObject(GetMyMedicalCardQuery.Comment.$responseFields[1], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.Author1>() {
                    @NotNull
                    public GetMyMedicalCardQuery.Author1 read(@NotNull ResponseReader reader) {
                        return Mapper.this.author1FieldMapper.map(reader);
                    }
                });
                int id = reader.readInt(GetMyMedicalCardQuery.Comment.$responseFields[2]);
                // Yields the DATETIME adapter's output, or null when the reply has no value.
                Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) GetMyMedicalCardQuery.Comment.$responseFields[3]);
                String content = reader.readString(GetMyMedicalCardQuery.Comment.$responseFields[4]);
                return new GetMyMedicalCardQuery.Comment(__typename, author, id, createdAt, content);
            }
        }
    }

    /**
     * The file attached to a document: id, url and contentType, all required.
     */
    public static class Media {
        @NotNull
        final String __typename;
        final int id;
        @NotNull
        final String url;
        @NotNull
        final String contentType;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * url and contentType are rejected when null; id is taken as given.
         */
        public Media(@NotNull String __typename, int id, @NotNull String url, @NotNull String contentType) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.url = Utils.checkNotNull(url, "url == null");
            this.contentType = Utils.checkNotNull(contentType, "contentType == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        public int id() {
            return this.id;
        }

        @NotNull
        public String url() {
            return this.url;
        }

        @NotNull
        public String contentType() {
            return this.contentType;
        }

        /**
         * Writes __typename, id, url and contentType in index order.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.Media.$responseFields[0], Media.this.__typename);
                    writer.writeInt(GetMyMedicalCardQuery.Media.$responseFields[1], Media.this.id);
                    writer.writeString(GetMyMedicalCardQuery.Media.$responseFields[2], Media.this.url);
                    writer.writeString(GetMyMedicalCardQuery.Media.$responseFields[3], Media.this.contentType);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Media{__typename=" + this.__typename + ", id=" + this.id + ", url=" + this.url + ", contentType=" + this.contentType + "}";
            }

            return this.$toString;
        }

        /**
         * Compares all four fields; none can be null after construction.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.Media) {
                GetMyMedicalCardQuery.Media that = (GetMyMedicalCardQuery.Media) other;
                return this.__typename.equals(that.__typename) && this.id == that.id && this.url.equals(that.url) && this.contentType.equals(that.contentType);
            } else {
                return false;
            }
        }

        /**
         * Four-step fold in declaration order, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id;
                h *= 1000003;
                h ^= this.url.hashCode();
                h *= 1000003;
                h ^= this.contentType.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // All four entries are required (false), consistent with the constructor's checks.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forString("url", "url", null, false, Collections.emptyList()), ResponseField.forString("contentType", "contentType", null, false, Collections.emptyList())};
        }

        /**
         * Stateless mapper; reads the four scalars by index.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Media> {
            public GetMyMedicalCardQuery.Media map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.Media.$responseFields[0]);
                int id = reader.readInt(GetMyMedicalCardQuery.Media.$responseFields[1]);
                String url = reader.readString(GetMyMedicalCardQuery.Media.$responseFields[2]);
                String contentType = reader.readString(GetMyMedicalCardQuery.Media.$responseFields[3]);
                return new GetMyMedicalCardQuery.Media(__typename, id, url, contentType);
            }
        }
    }

    /**
     * The uploader of a document: id and an optional profileImage, with no profile object, unlike
     * the comment authors.
     */
    public static class Author {
        @NotNull
        final String __typename;
        final int id;
        @Nullable
        final String profileImage;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * Only __typename is null-checked; profileImage may be null.
         */
        public Author(@NotNull String __typename, int id, @Nullable String profileImage) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.profileImage = profileImage;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        public int id() {
            return this.id;
        }

        @Nullable
        public String profileImage() {
            return this.profileImage;
        }

        /**
         * Writes three fields; profileImage is passed as is, null included.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.Author.$responseFields[0], Author.this.__typename);
                    writer.writeInt(GetMyMedicalCardQuery.Author.$responseFields[1], Author.this.id);
                    writer.writeString(GetMyMedicalCardQuery.Author.$responseFields[2], Author.this.profileImage);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Author{__typename=" + this.__typename + ", id=" + this.id + ", profileImage=" + this.profileImage + "}";
            }

            return this.$toString;
        }

        /**
         * profileImage is compared null-safely; __typename and id directly.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.Author) {
                GetMyMedicalCardQuery.Author that = (GetMyMedicalCardQuery.Author) other;
                return this.__typename.equals(that.__typename) && this.id == that.id && (this.profileImage == null ? that.profileImage == null : this.profileImage.equals(that.profileImage));
            } else {
                return false;
            }
        }

        /**
         * A null profileImage contributes 0 at the last step of the fold.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id;
                h *= 1000003;
                h ^= this.profileImage == null ? 0 : this.profileImage.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // profileImage is optional (true); __typename and id are required.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forString("profileImage", "profileImage", null, true, Collections.emptyList())};
        }

        /**
         * Stateless; reads the three fields by index.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Author> {
            public GetMyMedicalCardQuery.Author map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.Author.$responseFields[0]);
                int id = reader.readInt(GetMyMedicalCardQuery.Author.$responseFields[1]);
                String profileImage = reader.readString(GetMyMedicalCardQuery.Author.$responseFields[2]);
                return new GetMyMedicalCardQuery.Author(__typename, id, profileImage);
            }
        }
    }

    /**
     * One attachment on the card, with its uploader, its media, an optional description and its
     * own list of comments.
     */
    public static class Document {
        @NotNull
        final String __typename;
        final int id;
        @Nullable
        final Object createdAt;
        @NotNull
        final GetMyMedicalCardQuery.Author author;
        @NotNull
        final GetMyMedicalCardQuery.Media media;
        @Nullable
        final String description;
        /**
         * Required list; the constructor checks only that the list itself is not null, not its
         * elements.
         */
        @NotNull
        final List<GetMyMedicalCardQuery.Comment> comments;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * author, media and comments are required; createdAt and description may be null.
         */
        public Document(@NotNull String __typename, int id, @Nullable Object createdAt, @NotNull GetMyMedicalCardQuery.Author author, @NotNull GetMyMedicalCardQuery.Media media, @Nullable String description, @NotNull List<GetMyMedicalCardQuery.Comment> comments) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.createdAt = createdAt;
            this.author = Utils.checkNotNull(author, "author == null");
            this.media = Utils.checkNotNull(media, "media == null");
            this.description = description;
            this.comments = Utils.checkNotNull(comments, "comments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        public int id() {
            return this.id;
        }

        @Nullable
        public Object createdAt() {
            return this.createdAt;
        }

        @NotNull
        public GetMyMedicalCardQuery.Author author() {
            return this.author;
        }

        @NotNull
        public GetMyMedicalCardQuery.Media media() {
            return this.media;
        }

        @Nullable
        public String description() {
            return this.description;
        }

        @NotNull
        public List<GetMyMedicalCardQuery.Comment> comments() {
            return this.comments;
        }

        /**
         * Writes seven fields in index order; author and media are non-null, so their marshallers
         * are called unguarded.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.Document.$responseFields[0], Document.this.__typename);
                    writer.writeInt(GetMyMedicalCardQuery.Document.$responseFields[1], Document.this.id);
                    // The cast relies on index 2 having been built with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) GetMyMedicalCardQuery.Document.$responseFields[2], Document.this.createdAt);
                    writer.writeObject(GetMyMedicalCardQuery.Document.$responseFields[3], Document.this.author.marshaller());
                    writer.writeObject(GetMyMedicalCardQuery.Document.$responseFields[4], Document.this.media.marshaller());
                    writer.writeString(GetMyMedicalCardQuery.Document.$responseFields[5], Document.this.description);
                    // The ListWriter is given this same comments list and writes each element
                    // through that element's own marshaller, in list order; an empty list writes
                    // no items.
                    writer.writeList(GetMyMedicalCardQuery.Document.$responseFields[6], Document.this.comments, new ResponseWriter.ListWriter() {
                        public void write(@Nullable List items, @NotNull ResponseWriter.ListItemWriter writer) {
                            // The raw List parameter is cast back to List of Comment; the list
                            // handed in is this.comments.
                            for (GetMyMedicalCardQuery.Comment item : (List<GetMyMedicalCardQuery.Comment>) items) {
                                writer.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Includes the whole comments list through List.toString, so the first call renders every
         * comment and its author.
         */
        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Document{__typename=" + this.__typename + ", id=" + this.id + ", createdAt=" + this.createdAt + ", author=" + this.author + ", media=" + this.media + ", description=" + this.description + ", comments=" + this.comments + "}";
            }

            return this.$toString;
        }

        /**
         * Equality compares the comments lists with List.equals, which is element by element and
         * order-sensitive.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.Document) {
                GetMyMedicalCardQuery.Document that = (GetMyMedicalCardQuery.Document) other;
                return this.__typename.equals(that.__typename) && this.id == that.id && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt)) && this.author.equals(that.author) && this.media.equals(that.media) && (this.description == null ? that.description == null : this.description.equals(that.description)) && this.comments.equals(that.comments);
            } else {
                return false;
            }
        }

        /**
         * The comments contribution is List.hashCode, which depends on element order; the same
         * comments in another order give a different document hash.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id;
                h *= 1000003;
                h ^= this.createdAt == null ? 0 : this.createdAt.hashCode();
                h *= 1000003;
                h ^= this.author.hashCode();
                h *= 1000003;
                h ^= this.media.hashCode();
                h *= 1000003;
                h ^= this.description == null ? 0 : this.description.hashCode();
                h *= 1000003;
                h ^= this.comments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Indexes: 0 __typename, 1 id, 2 createdAt, 3 author, 4 media, 5 description, 6
            // comments. createdAt and description are optional; comments is a required list.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.emptyList()), ResponseField.forObject("author", "author", null, false, Collections.emptyList()), ResponseField.forObject("media", "media", null, false, Collections.emptyList()), ResponseField.forString("description", "description", null, true, Collections.emptyList()), ResponseField.forList("comments", "comments", null, false, Collections.emptyList())};
        }

        /**
         * Three nested mappers, created with this mapper and reused for every document read
         * through it.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Document> {
            @NotNull
            final GetMyMedicalCardQuery.Author.Mapper authorFieldMapper = new GetMyMedicalCardQuery.Author.Mapper();
            @NotNull
            final GetMyMedicalCardQuery.Media.Mapper mediaFieldMapper = new GetMyMedicalCardQuery.Media.Mapper();
            @NotNull
            final GetMyMedicalCardQuery.Comment.Mapper commentFieldMapper = new GetMyMedicalCardQuery.Comment.Mapper();

            /**
             * Reads each field by index; nested objects go through their own mappers, and the list
             * through commentFieldMapper.
             */
            public GetMyMedicalCardQuery.Document map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.Document.$responseFields[0]);
                int id = reader.readInt(GetMyMedicalCardQuery.Document.$responseFields[1]);
                Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) GetMyMedicalCardQuery.Document.$responseFields[2]);
                GetMyMedicalCardQuery.Author author = reader.readObject(GetMyMedicalCardQuery.Document.$responseFields[3], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.Author>() {
                    @NotNull
                    public GetMyMedicalCardQuery.Author read(@NotNull ResponseReader reader) {
                        return Mapper.this.authorFieldMapper.map(reader);
                    }
                });
                GetMyMedicalCardQuery.Media media = reader.readObject(GetMyMedicalCardQuery.Document.$responseFields[4], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.Media>() {
                    @NotNull
                    public GetMyMedicalCardQuery.Media read(@NotNull ResponseReader reader) {
                        return Mapper.this.mediaFieldMapper.map(reader);
                    }
                });
                String description = reader.readString(GetMyMedicalCardQuery.Document.$responseFields[5]);
                // Each list element is read as an object through the shared commentFieldMapper;
                // readList returns a raw List that the constructor stores as given.
                List comments = reader.readList(GetMyMedicalCardQuery.Document.$responseFields[6], new ResponseReader.ListReader<GetMyMedicalCardQuery.Comment>() {
                    @Nullable
                    public GetMyMedicalCardQuery.Comment read(@NotNull ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<GetMyMedicalCardQuery.Comment>() {
                            @NotNull
                            public GetMyMedicalCardQuery.Comment read(@NotNull ResponseReader reader) {
                                return Mapper.this.commentFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetMyMedicalCardQuery.Document(__typename, id, createdAt, author, media, description, comments);
            }
        }
    }

    /**
     * Fallback shape for the doctor's profile on the card, built by Profile1.Mapper when the
     * DoctorProfile fragment did not match; only __typename is kept.
     */
    public static class AsProfile1 implements GetMyMedicalCardQuery.Profile1 {
        @NotNull
        final String __typename;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * Rejects a null __typename.
         */
        public AsProfile1(@NotNull String __typename) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        /**
         * Writes the __typename read at index 0.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.AsProfile1.$responseFields[0], AsProfile1.this.__typename);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsProfile1{__typename=" + this.__typename + "}";
            }

            return this.$toString;
        }

        /**
         * Equal only to another AsProfile1 with the same __typename.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.AsProfile1) {
                GetMyMedicalCardQuery.AsProfile1 that = (GetMyMedicalCardQuery.AsProfile1) other;
                return this.__typename.equals(that.__typename);
            } else {
                return false;
            }
        }

        /**
         * Single-field fold, computed once and cached.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }

        /**
         * Stateless; reads index 0 and wraps it.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.AsProfile1> {
            public GetMyMedicalCardQuery.AsProfile1 map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.AsProfile1.$responseFields[0]);
                return new GetMyMedicalCardQuery.AsProfile1(__typename);
            }
        }
    }

    /**
     * The rawName object of a doctor's speciality, holding an sq string; both fields are required.
     */
    public static class RawName {
        @NotNull
        final String __typename;
        @NotNull
        final String sq;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * Both strings are rejected when null, each with its own message.
         */
        public RawName(@NotNull String __typename, @NotNull String sq) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.sq = Utils.checkNotNull(sq, "sq == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String sq() {
            return this.sq;
        }

        /**
         * Writes __typename and sq at indexes 0 and 1.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.RawName.$responseFields[0], RawName.this.__typename);
                    writer.writeString(GetMyMedicalCardQuery.RawName.$responseFields[1], RawName.this.sq);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RawName{__typename=" + this.__typename + ", sq=" + this.sq + "}";
            }

            return this.$toString;
        }

        /**
         * Compares both strings.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.RawName) {
                GetMyMedicalCardQuery.RawName that = (GetMyMedicalCardQuery.RawName) other;
                return this.__typename.equals(that.__typename) && this.sq.equals(that.sq);
            } else {
                return false;
            }
        }

        /**
         * Two-step fold: (1000003 ^ typename hash) * 1000003 ^ sq hash, with int wrap-around.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.sq.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Two required string entries.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("sq", "sq", null, false, Collections.emptyList())};
        }

        /**
         * Stateless; reads both strings by index.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.RawName> {
            public GetMyMedicalCardQuery.RawName map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.RawName.$responseFields[0]);
                String sq = reader.readString(GetMyMedicalCardQuery.RawName.$responseFields[1]);
                return new GetMyMedicalCardQuery.RawName(__typename, sq);
            }
        }
    }

    /**
     * A doctor's speciality: a required name, a required rawName object and an id.
     */
    public static class Speciality {
        @NotNull
        final String __typename;
        @NotNull
        final String name;
        @NotNull
        final GetMyMedicalCardQuery.RawName rawName;
        final int id;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * name and rawName are rejected when null; id is a plain int.
         */
        public Speciality(@NotNull String __typename, @NotNull String name, @NotNull GetMyMedicalCardQuery.RawName rawName, int id) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.rawName = Utils.checkNotNull(rawName, "rawName == null");
            this.id = id;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String name() {
            return this.name;
        }

        @NotNull
        public GetMyMedicalCardQuery.RawName rawName() {
            return this.rawName;
        }

        public int id() {
            return this.id;
        }

        /**
         * Writes in index order __typename, name, rawName, id; rawName is non-null, so its
         * marshaller is called unguarded.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.Speciality.$responseFields[0], Speciality.this.__typename);
                    writer.writeString(GetMyMedicalCardQuery.Speciality.$responseFields[1], Speciality.this.name);
                    writer.writeObject(GetMyMedicalCardQuery.Speciality.$responseFields[2], Speciality.this.rawName.marshaller());
                    writer.writeInt(GetMyMedicalCardQuery.Speciality.$responseFields[3], Speciality.this.id);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Speciality{__typename=" + this.__typename + ", name=" + this.name + ", rawName=" + this.rawName + ", id=" + this.id + "}";
            }

            return this.$toString;
        }

        /**
         * Equality includes the nested rawName.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.Speciality) {
                GetMyMedicalCardQuery.Speciality that = (GetMyMedicalCardQuery.Speciality) other;
                return this.__typename.equals(that.__typename) && this.name.equals(that.name) && this.rawName.equals(that.rawName) && this.id == that.id;
            } else {
                return false;
            }
        }

        /**
         * Folds rawName.hashCode() into the hash, so the first call also computes and caches
         * rawName's hash.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= this.rawName.hashCode();
                h *= 1000003;
                h ^= this.id;
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Indexes: 0 __typename, 1 name, 2 rawName, 3 id. id comes after the nested object
            // here, following the selection order in the query.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forObject("rawName", "rawName", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList())};
        }

        /**
         * One RawName.Mapper per Speciality mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Speciality> {
            @NotNull
            final GetMyMedicalCardQuery.RawName.Mapper rawNameFieldMapper = new GetMyMedicalCardQuery.RawName.Mapper();

            /**
             * Reads by index; the rawName object is read through a nested ObjectReader.
             */
            public GetMyMedicalCardQuery.Speciality map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.Speciality.$responseFields[0]);
                String name = reader.readString(GetMyMedicalCardQuery.Speciality.$responseFields[1]);
                GetMyMedicalCardQuery.RawName rawName = reader.readObject(GetMyMedicalCardQuery.Speciality.$responseFields[2], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.RawName>() {
                    @NotNull
                    public GetMyMedicalCardQuery.RawName read(@NotNull ResponseReader reader) {
                        return Mapper.this.rawNameFieldMapper.map(reader);
                    }
                });
                int id = reader.readInt(GetMyMedicalCardQuery.Speciality.$responseFields[3]);
                return new GetMyMedicalCardQuery.Speciality(__typename, name, rawName, id);
            }
        }
    }

    /**
     * The card doctor's profile when it matched the DoctorProfile fragment: id, name, lastname and
     * an optional speciality.
     */
    public static class AsDoctorProfile implements GetMyMedicalCardQuery.Profile1 {
        @NotNull
        final String __typename;
        final int id;
        @NotNull
        final String name;
        @NotNull
        final String lastname;
        /**
         * May be null; it is stored even when the reply carries no speciality object.
         */
        @Nullable
        final GetMyMedicalCardQuery.Speciality speciality;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * __typename, name and lastname are rejected when null; speciality and id are taken as
         * given.
         */
        public AsDoctorProfile(@NotNull String __typename, int id, @NotNull String name, @NotNull String lastname, @Nullable GetMyMedicalCardQuery.Speciality speciality) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.name = Utils.checkNotNull(name, "name == null");
            this.lastname = Utils.checkNotNull(lastname, "lastname == null");
            this.speciality = speciality;
        }

        @NotNull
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

        @Nullable
        public GetMyMedicalCardQuery.Speciality speciality() {
            return this.speciality;
        }

        /**
         * Writes five fields in index order; a null speciality is written as null without calling
         * its marshaller.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.AsDoctorProfile.$responseFields[0], AsDoctorProfile.this.__typename);
                    writer.writeInt(GetMyMedicalCardQuery.AsDoctorProfile.$responseFields[1], AsDoctorProfile.this.id);
                    writer.writeString(GetMyMedicalCardQuery.AsDoctorProfile.$responseFields[2], AsDoctorProfile.this.name);
                    writer.writeString(GetMyMedicalCardQuery.AsDoctorProfile.$responseFields[3], AsDoctorProfile.this.lastname);
                    writer.writeObject(GetMyMedicalCardQuery.AsDoctorProfile.$responseFields[4], AsDoctorProfile.this.speciality != null ? AsDoctorProfile.this.speciality.marshaller() : null);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsDoctorProfile{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + ", lastname=" + this.lastname + ", speciality=" + this.speciality + "}";
            }

            return this.$toString;
        }

        /**
         * speciality is compared null-safely; the other four fields directly.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.AsDoctorProfile) {
                GetMyMedicalCardQuery.AsDoctorProfile that = (GetMyMedicalCardQuery.AsDoctorProfile) other;
                return this.__typename.equals(that.__typename) && this.id == that.id && this.name.equals(that.name) && this.lastname.equals(that.lastname) && (this.speciality == null ? that.speciality == null : this.speciality.equals(that.speciality));
            } else {
                return false;
            }
        }

        /**
         * Five-step fold; a null speciality contributes 0 at the last step.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id;
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= this.lastname.hashCode();
                h *= 1000003;
                h ^= this.speciality == null ? 0 : this.speciality.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // speciality (index 4) is optional (true); the rest are required.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("lastname", "lastname", null, false, Collections.emptyList()), ResponseField.forObject("speciality", "speciality", null, true, Collections.emptyList())};
        }

        /**
         * One Speciality.Mapper per AsDoctorProfile mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.AsDoctorProfile> {
            @NotNull
            final GetMyMedicalCardQuery.Speciality.Mapper specialityFieldMapper = new GetMyMedicalCardQuery.Speciality.Mapper();

            /**
             * Invoked through readFragment by Profile1.Mapper, so the reader belongs to a value
             * whose __typename satisfied the DoctorProfile condition.
             */
            public GetMyMedicalCardQuery.AsDoctorProfile map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.AsDoctorProfile.$responseFields[0]);
                int id = reader.readInt(GetMyMedicalCardQuery.AsDoctorProfile.$responseFields[1]);
                String name = reader.readString(GetMyMedicalCardQuery.AsDoctorProfile.$responseFields[2]);
                String lastname = reader.readString(GetMyMedicalCardQuery.AsDoctorProfile.$responseFields[3]);
                // The inner reader runs only when a speciality object is present; otherwise
                // speciality stays null.
                GetMyMedicalCardQuery.Speciality speciality = reader.readObject(GetMyMedicalCardQuery.AsDoctorProfile.$responseFields[4], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.Speciality>() {
                    @Nullable
                    public GetMyMedicalCardQuery.Speciality read(@NotNull ResponseReader reader) {
                        return AsDoctorProfile.Mapper.this.specialityFieldMapper.map(reader);
                    }
                });
                return new GetMyMedicalCardQuery.AsDoctorProfile(__typename, id, name, lastname, speciality);
            }
        }
    }

    /**
     * Common view over the two shapes of the card doctor's profile; callers test instanceof
     * AsDoctorProfile to reach the name and speciality fields.
     */
    public interface Profile1 {

        @NotNull
        String __typename();

        @NotNull
        ResponseFieldMarshaller marshaller();

        /**
         * Holds the two shape mappers, reused for every doctor profile it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Profile1> {
            @NotNull
            final GetMyMedicalCardQuery.AsDoctorProfile.Mapper asDoctorProfileFieldMapper = new GetMyMedicalCardQuery.AsDoctorProfile.Mapper();
            @NotNull
            final GetMyMedicalCardQuery.AsProfile1.Mapper asProfile1FieldMapper = new GetMyMedicalCardQuery.AsProfile1.Mapper();
            @NotNull
            static final ResponseField[] $responseFields;

            public Mapper() {
            }

            /**
             * Only one fragment is tried here. A __typename satisfying DoctorProfile yields an
             * AsDoctorProfile; anything else leaves readFragment null and falls back to AsProfile1
             * built from __typename.
             */
            public Profile1 map(@NotNull ResponseReader reader) {
                GetMyMedicalCardQuery.AsDoctorProfile asDoctorProfile = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.AsDoctorProfile>() {
                    public GetMyMedicalCardQuery.AsDoctorProfile read(@NotNull ResponseReader reader) {
                        return Mapper.this.asDoctorProfileFieldMapper.map(reader);
                    }
                });
                return asDoctorProfile != null ? asDoctorProfile : this.asProfile1FieldMapper.map(reader);
            }

            static {
                // A single entry with the DoctorProfile condition; this query selects no other
                // fragment for the doctor.
                $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"DoctorProfile"})))};
            }
        }
    }

    /**
     * The doctor on the card: a required email, an optional profileImage and an optional profile.
     */
    public static class Doctor {
        @NotNull
        final String __typename;
        @NotNull
        final String email;
        @Nullable
        final String profileImage;
        @Nullable
        final GetMyMedicalCardQuery.Profile1 profile;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * __typename and email are rejected when null; profileImage and profile may be null.
         */
        public Doctor(@NotNull String __typename, @NotNull String email, @Nullable String profileImage, @Nullable GetMyMedicalCardQuery.Profile1 profile) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.email = Utils.checkNotNull(email, "email == null");
            this.profileImage = profileImage;
            this.profile = profile;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String email() {
            return this.email;
        }

        @Nullable
        public String profileImage() {
            return this.profileImage;
        }

        @Nullable
        public GetMyMedicalCardQuery.Profile1 profile() {
            return this.profile;
        }

        /**
         * Writes four fields in index order; profile is guarded against null before its marshaller
         * is requested.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.Doctor.$responseFields[0], Doctor.this.__typename);
                    writer.writeString(GetMyMedicalCardQuery.Doctor.$responseFields[1], Doctor.this.email);
                    writer.writeString(GetMyMedicalCardQuery.Doctor.$responseFields[2], Doctor.this.profileImage);
                    writer.writeObject(GetMyMedicalCardQuery.Doctor.$responseFields[3], Doctor.this.profile != null ? Doctor.this.profile.marshaller() : null);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Doctor{__typename=" + this.__typename + ", email=" + this.email + ", profileImage=" + this.profileImage + ", profile=" + this.profile + "}";
            }

            return this.$toString;
        }

        /**
         * Null-safe comparison for profileImage and profile.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.Doctor) {
                GetMyMedicalCardQuery.Doctor that = (GetMyMedicalCardQuery.Doctor) other;
                return this.__typename.equals(that.__typename) && this.email.equals(that.email) && (this.profileImage == null ? that.profileImage == null : this.profileImage.equals(that.profileImage)) && (this.profile == null ? that.profile == null : this.profile.equals(that.profile));
            } else {
                return false;
            }
        }

        /**
         * Four-step fold; the nullable fields contribute 0 when null.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.email.hashCode();
                h *= 1000003;
                h ^= this.profileImage == null ? 0 : this.profileImage.hashCode();
                h *= 1000003;
                h ^= this.profile == null ? 0 : this.profile.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // profileImage (index 2) and profile (index 3) are optional; __typename and email are
            // required.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("email", "email", null, false, Collections.emptyList()), ResponseField.forString("profileImage", "profileImage", null, true, Collections.emptyList()), ResponseField.forObject("profile", "profile", null, true, Collections.emptyList())};
        }

        /**
         * One Profile1.Mapper per Doctor mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Doctor> {
            @NotNull
            final GetMyMedicalCardQuery.Profile1.Mapper profile1FieldMapper = new GetMyMedicalCardQuery.Profile1.Mapper();

            /**
             * Reads by index; the profile read runs Profile1.Mapper's dispatch inside the profile
             * object.
             */
            public GetMyMedicalCardQuery.Doctor map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.Doctor.$responseFields[0]);
                String email = reader.readString(GetMyMedicalCardQuery.Doctor.$responseFields[1]);
                String profileImage = reader.readString(GetMyMedicalCardQuery.Doctor.$responseFields[2]);
                // A JSON null profile skips Profile1.Mapper and leaves profile null.
                GetMyMedicalCardQuery.Profile1 profile = reader.readObject(GetMyMedicalCardQuery.Doctor.$responseFields[3], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.Profile1>() {
                    @Nullable
                    public GetMyMedicalCardQuery.Profile1 read(@NotNull ResponseReader reader) {
                        return Mapper.this.profile1FieldMapper.map(reader);
                    }
                });
                return new GetMyMedicalCardQuery.Doctor(__typename, email, profileImage, profile);
            }
        }
    }

    /**
     * Fallback shape for the patient's profile, built by Profile.Mapper when the ClientProfile
     * fragment did not match; only __typename is kept.
     */
    public static class AsProfile implements GetMyMedicalCardQuery.Profile {
        @NotNull
        final String __typename;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * Rejects a null __typename.
         */
        public AsProfile(@NotNull String __typename) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        /**
         * Writes the __typename read at index 0.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.AsProfile.$responseFields[0], AsProfile.this.__typename);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsProfile{__typename=" + this.__typename + "}";
            }

            return this.$toString;
        }

        /**
         * Equal only to another AsProfile with the same __typename.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.AsProfile) {
                GetMyMedicalCardQuery.AsProfile that = (GetMyMedicalCardQuery.AsProfile) other;
                return this.__typename.equals(that.__typename);
            } else {
                return false;
            }
        }

        /**
         * Single-field fold, computed once and cached.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }

        /**
         * Stateless; reads index 0 and wraps it.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.AsProfile> {
            public GetMyMedicalCardQuery.AsProfile map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.AsProfile.$responseFields[0]);
                return new GetMyMedicalCardQuery.AsProfile(__typename);
            }
        }
    }

    /**
     * The patient's profile when it matched the ClientProfile fragment: id, name and lastname.
     */
    public static class AsClientProfile implements GetMyMedicalCardQuery.Profile {
        @NotNull
        final String __typename;
        final int id;
        @NotNull
        final String name;
        @NotNull
        final String lastname;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * name and lastname are rejected when null; id is a plain int.
         */
        public AsClientProfile(@NotNull String __typename, int id, @NotNull String name, @NotNull String lastname) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.name = Utils.checkNotNull(name, "name == null");
            this.lastname = Utils.checkNotNull(lastname, "lastname == null");
        }

        @NotNull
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

        /**
         * Writes four fields in index order 0 to 3.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.AsClientProfile.$responseFields[0], AsClientProfile.this.__typename);
                    writer.writeInt(GetMyMedicalCardQuery.AsClientProfile.$responseFields[1], AsClientProfile.this.id);
                    writer.writeString(GetMyMedicalCardQuery.AsClientProfile.$responseFields[2], AsClientProfile.this.name);
                    writer.writeString(GetMyMedicalCardQuery.AsClientProfile.$responseFields[3], AsClientProfile.this.lastname);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsClientProfile{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + ", lastname=" + this.lastname + "}";
            }

            return this.$toString;
        }

        /**
         * Compares all four fields; none can be null after construction.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.AsClientProfile) {
                GetMyMedicalCardQuery.AsClientProfile that = (GetMyMedicalCardQuery.AsClientProfile) other;
                return this.__typename.equals(that.__typename) && this.id == that.id && this.name.equals(that.name) && this.lastname.equals(that.lastname);
            } else {
                return false;
            }
        }

        /**
         * Four-step fold in declaration order, cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id;
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= this.lastname.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Four required entries: __typename, id, name, lastname.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("lastname", "lastname", null, false, Collections.emptyList())};
        }

        /**
         * Reached through readFragment for the ClientProfile condition in Profile.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.AsClientProfile> {
            public GetMyMedicalCardQuery.AsClientProfile map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.AsClientProfile.$responseFields[0]);
                int id = reader.readInt(GetMyMedicalCardQuery.AsClientProfile.$responseFields[1]);
                String name = reader.readString(GetMyMedicalCardQuery.AsClientProfile.$responseFields[2]);
                String lastname = reader.readString(GetMyMedicalCardQuery.AsClientProfile.$responseFields[3]);
                return new GetMyMedicalCardQuery.AsClientProfile(__typename, id, name, lastname);
            }
        }
    }

    /**
     * Common view over the two shapes of the patient's profile; callers test instanceof
     * AsClientProfile to reach the name fields.
     */
    public interface Profile {

        @NotNull
        String __typename();

        @NotNull
        ResponseFieldMarshaller marshaller();

        /**
         * Holds the two shape mappers, reused for every patient profile read.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Profile> {
            @NotNull
            final GetMyMedicalCardQuery.AsClientProfile.Mapper asClientProfileFieldMapper = new GetMyMedicalCardQuery.AsClientProfile.Mapper();
            @NotNull
            final GetMyMedicalCardQuery.AsProfile.Mapper asProfileFieldMapper = new GetMyMedicalCardQuery.AsProfile.Mapper();
            @NotNull
            static final ResponseField[] $responseFields;

            public Mapper() {
            }

            /**
             * A __typename satisfying ClientProfile yields an AsClientProfile; otherwise
             * readFragment returns null and AsProfile is built from __typename alone.
             */
            public Profile map(@NotNull ResponseReader reader) {
                GetMyMedicalCardQuery.AsClientProfile asClientProfile = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.AsClientProfile>() {
                    public GetMyMedicalCardQuery.AsClientProfile read(@NotNull ResponseReader reader) {
                        return Mapper.this.asClientProfileFieldMapper.map(reader);
                    }
                });
                return asClientProfile != null ? asClientProfile : this.asProfileFieldMapper.map(reader);
            }

            static {
                // A single entry carrying the ClientProfile condition.
                $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"ClientProfile"})))};
            }
        }
    }

    /**
     * The patient on the card: a required email, an optional phoneNumber and an optional profile.
     */
    public static class Patient {
        @NotNull
        final String __typename;
        @NotNull
        final String email;
        @Nullable
        final String phoneNumber;
        @Nullable
        final GetMyMedicalCardQuery.Profile profile;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * __typename and email are rejected when null; phoneNumber and profile may be null.
         */
        public Patient(@NotNull String __typename, @NotNull String email, @Nullable String phoneNumber, @Nullable GetMyMedicalCardQuery.Profile profile) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.email = Utils.checkNotNull(email, "email == null");
            this.phoneNumber = phoneNumber;
            this.profile = profile;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String email() {
            return this.email;
        }

        @Nullable
        public String phoneNumber() {
            return this.phoneNumber;
        }

        @Nullable
        public GetMyMedicalCardQuery.Profile profile() {
            return this.profile;
        }

        /**
         * Writes four fields in index order; a null profile is written as null.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.Patient.$responseFields[0], Patient.this.__typename);
                    writer.writeString(GetMyMedicalCardQuery.Patient.$responseFields[1], Patient.this.email);
                    writer.writeString(GetMyMedicalCardQuery.Patient.$responseFields[2], Patient.this.phoneNumber);
                    writer.writeObject(GetMyMedicalCardQuery.Patient.$responseFields[3], Patient.this.profile != null ? Patient.this.profile.marshaller() : null);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Patient{__typename=" + this.__typename + ", email=" + this.email + ", phoneNumber=" + this.phoneNumber + ", profile=" + this.profile + "}";
            }

            return this.$toString;
        }

        /**
         * Null-safe comparison for phoneNumber and profile.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.Patient) {
                GetMyMedicalCardQuery.Patient that = (GetMyMedicalCardQuery.Patient) other;
                return this.__typename.equals(that.__typename) && this.email.equals(that.email) && (this.phoneNumber == null ? that.phoneNumber == null : this.phoneNumber.equals(that.phoneNumber)) && (this.profile == null ? that.profile == null : this.profile.equals(that.profile));
            } else {
                return false;
            }
        }

        /**
         * Four-step fold; phoneNumber and profile contribute 0 when null.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.email.hashCode();
                h *= 1000003;
                h ^= this.phoneNumber == null ? 0 : this.phoneNumber.hashCode();
                h *= 1000003;
                h ^= this.profile == null ? 0 : this.profile.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // phoneNumber (index 2) and profile (index 3) are optional; __typename and email are
            // required.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("email", "email", null, false, Collections.emptyList()), ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.emptyList()), ResponseField.forObject("profile", "profile", null, true, Collections.emptyList())};
        }

        /**
         * One Profile.Mapper per Patient mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Patient> {
            @NotNull
            final GetMyMedicalCardQuery.Profile.Mapper profileFieldMapper = new GetMyMedicalCardQuery.Profile.Mapper();

            /**
             * Reads by index; the profile read dispatches on the profile's __typename inside
             * Profile.Mapper.
             */
            public GetMyMedicalCardQuery.Patient map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.Patient.$responseFields[0]);
                String email = reader.readString(GetMyMedicalCardQuery.Patient.$responseFields[1]);
                String phoneNumber = reader.readString(GetMyMedicalCardQuery.Patient.$responseFields[2]);
                // A JSON null profile leaves profile null without calling Profile.Mapper.
                GetMyMedicalCardQuery.Profile profile = reader.readObject(GetMyMedicalCardQuery.Patient.$responseFields[3], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.Profile>() {
                    @Nullable
                    public GetMyMedicalCardQuery.Profile read(@NotNull ResponseReader reader) {
                        return Mapper.this.profileFieldMapper.map(reader);
                    }
                });
                return new GetMyMedicalCardQuery.Patient(__typename, email, phoneNumber, profile);
            }
        }
    }

    /**
     * The card itself, the single object returned under getMedicalCard. It holds the patient, the
     * doctor, text fields of which symptoms and diagnosis are required, three optional text
     * fields, the attached documents and the card-level comments.
     */
    public static class GetMedicalCard {
        @NotNull
        final String __typename;
        final int id;
        @Nullable
        final Object createdAt;
        @NotNull
        final GetMyMedicalCardQuery.Patient patient;
        @NotNull
        final GetMyMedicalCardQuery.Doctor doctor;
        @NotNull
        final String symptoms;
        @NotNull
        final String diagnosis;
        @Nullable
        final String recommendation;
        @Nullable
        final String privateNote;
        @Nullable
        final String recipe;
        /**
         * Required list of attachments; only the list reference is null-checked, not its elements.
         */
        @NotNull
        final List<GetMyMedicalCardQuery.Document> documents;
        /**
         * Card-level comments, held as Comment1, which is a different class from the per-document
         * Comment.
         */
        @NotNull
        final List<GetMyMedicalCardQuery.Comment1> comments;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * Requires __typename, patient, doctor, symptoms, diagnosis, documents and comments;
         * createdAt, recommendation, privateNote and recipe may be null. The first required value
         * that is null throws, with a message naming it.
         */
        public GetMedicalCard(@NotNull String __typename, int id, @Nullable Object createdAt, @NotNull GetMyMedicalCardQuery.Patient patient, @NotNull GetMyMedicalCardQuery.Doctor doctor, @NotNull String symptoms, @NotNull String diagnosis, @Nullable String recommendation, @Nullable String privateNote, @Nullable String recipe, @NotNull List<GetMyMedicalCardQuery.Document> documents, @NotNull List<GetMyMedicalCardQuery.Comment1> comments) {
            super();
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.createdAt = createdAt;
            this.patient = Utils.checkNotNull(patient, "patient == null");
            this.doctor = Utils.checkNotNull(doctor, "doctor == null");
            this.symptoms = Utils.checkNotNull(symptoms, "symptoms == null");
            this.diagnosis = Utils.checkNotNull(diagnosis, "diagnosis == null");
            this.recommendation = recommendation;
            this.privateNote = privateNote;
            this.recipe = recipe;
            this.documents = Utils.checkNotNull(documents, "documents == null");
            this.comments = Utils.checkNotNull(comments, "comments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        public int id() {
            return this.id;
        }

        @Nullable
        public Object createdAt() {
            return this.createdAt;
        }

        @NotNull
        public GetMyMedicalCardQuery.Patient patient() {
            return this.patient;
        }

        @NotNull
        public GetMyMedicalCardQuery.Doctor doctor() {
            return this.doctor;
        }

        @NotNull
        public String symptoms() {
            return this.symptoms;
        }

        @NotNull
        public String diagnosis() {
            return this.diagnosis;
        }

        @Nullable
        public String recommendation() {
            return this.recommendation;
        }

        @Nullable
        public String privateNote() {
            return this.privateNote;
        }

        @Nullable
        public String recipe() {
            return this.recipe;
        }

        @NotNull
        public List<GetMyMedicalCardQuery.Document> documents() {
            return this.documents;
        }

        @NotNull
        public List<GetMyMedicalCardQuery.Comment1> comments() {
            return this.comments;
        }

        /**
         * Writes all twelve fields in index order 0 to 11; patient and doctor are non-null, so
         * their marshallers are called unguarded.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeString(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[0], GetMedicalCard.this.__typename);
                    writer.writeInt(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[1], GetMedicalCard.this.id);
                    // The cast relies on index 2 having been built with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) GetMyMedicalCardQuery.GetMedicalCard.$responseFields[2], GetMedicalCard.this.createdAt);
                    writer.writeObject(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[3], GetMedicalCard.this.patient.marshaller());
                    writer.writeObject(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[4], GetMedicalCard.this.doctor.marshaller());
                    writer.writeString(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[5], GetMedicalCard.this.symptoms);
                    writer.writeString(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[6], GetMedicalCard.this.diagnosis);
                    writer.writeString(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[7], GetMedicalCard.this.recommendation);
                    writer.writeString(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[8], GetMedicalCard.this.privateNote);
                    writer.writeString(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[9], GetMedicalCard.this.recipe);
                    // Writes each document through its own marshaller, in list order, which in
                    // turn writes that document's comments.
                    writer.writeList(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[10], GetMedicalCard.this.documents, new ResponseWriter.ListWriter() {
                        public void write(@Nullable List items, @NotNull ResponseWriter.ListItemWriter writer) {
                            for (GetMyMedicalCardQuery.Document item : (List<GetMyMedicalCardQuery.Document>) items) {
                                writer.writeObject(item.marshaller());
                            }
                        }
                    });
                    // Writes each card-level comment through its own marshaller, in list order; an
                    // empty list writes no items.
                    writer.writeList(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[11], GetMedicalCard.this.comments, new ResponseWriter.ListWriter() {
                        public void write(@Nullable List items, @NotNull ResponseWriter.ListItemWriter writer) {
                            for (GetMyMedicalCardQuery.Comment1 item : (List<GetMyMedicalCardQuery.Comment1>) items) {
                                writer.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * The first call renders the whole card tree, including every document, comment and
         * profile, and the string is then cached.
         */
        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "GetMedicalCard{__typename=" + this.__typename + ", id=" + this.id + ", createdAt=" + this.createdAt + ", patient=" + this.patient + ", doctor=" + this.doctor + ", symptoms=" + this.symptoms + ", diagnosis=" + this.diagnosis + ", recommendation=" + this.recommendation + ", privateNote=" + this.privateNote + ", recipe=" + this.recipe + ", documents=" + this.documents + ", comments=" + this.comments + "}";
            }

            return this.$toString;
        }

        /**
         * Deep equality over the whole tree; the two lists are compared element by element and in
         * order.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.GetMedicalCard) {
                GetMyMedicalCardQuery.GetMedicalCard that = (GetMyMedicalCardQuery.GetMedicalCard) other;
                return this.__typename.equals(that.__typename) && this.id == that.id && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt)) && this.patient.equals(that.patient) && this.doctor.equals(that.doctor) && this.symptoms.equals(that.symptoms) && this.diagnosis.equals(that.diagnosis) && (this.recommendation == null ? that.recommendation == null : this.recommendation.equals(that.recommendation)) && (this.privateNote == null ? that.privateNote == null : this.privateNote.equals(that.privateNote)) && (this.recipe == null ? that.recipe == null : this.recipe.equals(that.recipe)) && this.documents.equals(that.documents) && this.comments.equals(that.comments);
            } else {
                return false;
            }
        }

        /**
         * Twelve-step fold. The first call computes the hash of every nested object and list, each
         * of which caches its own; later calls return the stored value.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id;
                h *= 1000003;
                h ^= this.createdAt == null ? 0 : this.createdAt.hashCode();
                h *= 1000003;
                h ^= this.patient.hashCode();
                h *= 1000003;
                h ^= this.doctor.hashCode();
                h *= 1000003;
                h ^= this.symptoms.hashCode();
                h *= 1000003;
                h ^= this.diagnosis.hashCode();
                h *= 1000003;
                h ^= this.recommendation == null ? 0 : this.recommendation.hashCode();
                h *= 1000003;
                h ^= this.privateNote == null ? 0 : this.privateNote.hashCode();
                h *= 1000003;
                h ^= this.recipe == null ? 0 : this.recipe.hashCode();
                h *= 1000003;
                h ^= this.documents.hashCode();
                h *= 1000003;
                h ^= this.comments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Indexes: 0 __typename, 1 id, 2 createdAt, 3 patient, 4 doctor, 5 symptoms, 6
            // diagnosis, 7 recommendation, 8 privateNote, 9 recipe, 10 documents, 11 comments.
            // Optional entries are 2 and 7 to 9.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.emptyList()), ResponseField.forObject("patient", "patient", null, false, Collections.emptyList()), ResponseField.forObject("doctor", "doctor", null, false, Collections.emptyList()), ResponseField.forString("symptoms", "symptoms", null, false, Collections.emptyList()), ResponseField.forString("diagnosis", "diagnosis", null, false, Collections.emptyList()), ResponseField.forString("recommendation", "recommendation", null, true, Collections.emptyList()), ResponseField.forString("privateNote", "privateNote", null, true, Collections.emptyList()), ResponseField.forString("recipe", "recipe", null, true, Collections.emptyList()), ResponseField.forList("documents", "documents", null, false, Collections.emptyList()), ResponseField.forList("comments", "comments", null, false, Collections.emptyList())};
        }

        /**
         * Four nested mappers, created with this mapper and reused for every object and list
         * element below the card.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.GetMedicalCard> {
            @NotNull
            final GetMyMedicalCardQuery.Patient.Mapper patientFieldMapper = new GetMyMedicalCardQuery.Patient.Mapper();
            @NotNull
            final GetMyMedicalCardQuery.Doctor.Mapper doctorFieldMapper = new GetMyMedicalCardQuery.Doctor.Mapper();
            @NotNull
            final GetMyMedicalCardQuery.Document.Mapper documentFieldMapper = new GetMyMedicalCardQuery.Document.Mapper();
            @NotNull
            final GetMyMedicalCardQuery.Comment1.Mapper comment1FieldMapper = new GetMyMedicalCardQuery.Comment1.Mapper();

            /**
             * Reads the twelve fields by index, delegating nested objects and list elements to the
             * mappers above, then builds the card in one constructor call.
             */
            public GetMyMedicalCardQuery.GetMedicalCard map(@NotNull ResponseReader reader) {
                String __typename = reader.readString(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[0]);
                int id = reader.readInt(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[1]);
                Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) GetMyMedicalCardQuery.GetMedicalCard.$responseFields[2]);
                GetMyMedicalCardQuery.Patient patient = reader.readObject(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[3], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.Patient>() {
                    @NotNull
                    public GetMyMedicalCardQuery.Patient read(@NotNull ResponseReader reader) {
                        return Mapper.this.patientFieldMapper.map(reader);
                    }
                });
                GetMyMedicalCardQuery.Doctor doctor = reader.readObject(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[4], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.Doctor>() {
                    @NotNull
                    public GetMyMedicalCardQuery.Doctor read(@NotNull ResponseReader reader) {
                        return Mapper.this.doctorFieldMapper.map(reader);
                    }
                });
                String symptoms = reader.readString(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[5]);
                String diagnosis = reader.readString(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[6]);
                String recommendation = reader.readString(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[7]);
                String privateNote = reader.readString(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[8]);
                String recipe = reader.readString(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[9]);
                // Each document element is read as an object through documentFieldMapper, which in
                // turn reads that document's comment list.
                List documents = reader.readList(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[10], new ResponseReader.ListReader<GetMyMedicalCardQuery.Document>() {
                    @Nullable
                    public GetMyMedicalCardQuery.Document read(@NotNull ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<GetMyMedicalCardQuery.Document>() {
                            @NotNull
                            public GetMyMedicalCardQuery.Document read(@NotNull ResponseReader reader) {
                                return Mapper.this.documentFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Each card-level comment is read through comment1FieldMapper; the raw List is
                // passed to the constructor as is.
                List comments = reader.readList(GetMyMedicalCardQuery.GetMedicalCard.$responseFields[11], new ResponseReader.ListReader<GetMyMedicalCardQuery.Comment1>() {
                    @Nullable
                    public GetMyMedicalCardQuery.Comment1 read(@NotNull ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<GetMyMedicalCardQuery.Comment1>() {
                            @NotNull
                            public GetMyMedicalCardQuery.Comment1 read(@NotNull ResponseReader reader) {
                                return Mapper.this.comment1FieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetMyMedicalCardQuery.GetMedicalCard(__typename, id, createdAt, patient, doctor, symptoms, diagnosis, recommendation, privateNote, recipe, documents, comments);
            }
        }
    }

    /**
     * Root of the reply, holding the getMedicalCard result, which may be null.
     */
    public static class Data implements Operation.Data {
        @Nullable
        final GetMyMedicalCardQuery.GetMedicalCard getMedicalCard;
        @Nullable
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        static final ResponseField[] $responseFields;

        /**
         * No null check, because the field is declared optional.
         */
        public Data(@Nullable GetMyMedicalCardQuery.GetMedicalCard getMedicalCard) {
            super();
            this.getMedicalCard = getMedicalCard;
        }

        @Nullable
        public GetMyMedicalCardQuery.GetMedicalCard getMedicalCard() {
            return this.getMedicalCard;
        }

        /**
         * A null card is written as null; otherwise the card's marshaller writes the whole tree.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(@NotNull ResponseWriter writer) {
                    writer.writeObject(GetMyMedicalCardQuery.Data.$responseFields[0], GetMyMedicalCardQuery.Data.this.getMedicalCard != null ? GetMyMedicalCardQuery.Data.this.getMedicalCard.marshaller() : null);
                }
            };
        }

        @NotNull
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{getMedicalCard=" + this.getMedicalCard + "}";
            }

            return this.$toString;
        }

        /**
         * Null-safe comparison of the single card field.
         */
        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof GetMyMedicalCardQuery.Data) {
                GetMyMedicalCardQuery.Data that = (GetMyMedicalCardQuery.Data) other;
                return this.getMedicalCard == null ? that.getMedicalCard == null : this.getMedicalCard.equals(that.getMedicalCard);
            } else {
                return false;
            }
        }

        /**
         * One-step fold. With a null card the result is 1 * 1000003 ^ 0 = 1000003.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.getMedicalCard == null ? 0 : this.getMedicalCard.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // The "id" argument is bound to the query variable of the same name.
            $responseFields = new ResponseField[]{ResponseField.forObject("getMedicalCard", "getMedicalCard", new UnmodifiableMapBuilder<String, Object>(1).put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build()).build(), true, Collections.emptyList())};
        }

        /**
         * Entry point used by responseFieldMapper(); it owns the GetMedicalCard.Mapper for the
         * whole parse.
         */
        public static final class Mapper implements ResponseFieldMapper<GetMyMedicalCardQuery.Data> {
            @NotNull
            final GetMyMedicalCardQuery.GetMedicalCard.Mapper getMedicalCardFieldMapper = new GetMyMedicalCardQuery.GetMedicalCard.Mapper();

            /**
             * The card is read through a nested ObjectReader; a JSON null for getMedicalCard
             * leaves the card null, and Data is still built.
             */
            public GetMyMedicalCardQuery.Data map(@NotNull ResponseReader reader) {
                GetMyMedicalCardQuery.GetMedicalCard getMedicalCard = reader.readObject(GetMyMedicalCardQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<GetMyMedicalCardQuery.GetMedicalCard>() {
                    public GetMyMedicalCardQuery.GetMedicalCard read(@NotNull ResponseReader reader) {
                        return Mapper.this.getMedicalCardFieldMapper.map(reader);
                    }
                });
                return new GetMyMedicalCardQuery.Data(getMedicalCard);
            }
        }
    }

    /**
     * The query's only variable, id. It is kept both as a field, for marshaller and id(), and in a
     * value map, for valueMap().
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Insertion-ordered map holding one entry, "id", with the boxed int.
         */
        private final transient Map<String, Object> valueMap;
        private final int id;

        /**
         * Returns an unmodifiable view of the internal map, so callers cannot add or change
         * entries through it.
         */
        @NotNull
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Writes the single "id" entry as an int; the field is primitive, so there is never a null
         * to write.
         */
        @NotNull
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(@NotNull InputFieldWriter writer) throws IOException {
                    writer.writeInt("id", GetMyMedicalCardQuery.Variables.this.id);
                }
            };
        }

        public final int id() {
            return this.id;
        }

        /**
         * Package-private constructor, reached through the outer query's constructor. It stores
         * the id and puts it into the map under "id".
         */
        Variables(int id) {
            super();
            this.id = id;
            this.valueMap = new LinkedHashMap<>();
            this.valueMap.put("id", id);
        }
    }

    /**
     * Mutable builder holding only the id; it can be reused, and each build() returns a new query
     * with the current id.
     */
    public static final class Builder {
        /**
         * Defaults to 0 until id(int) is called.
         */
        private int id;

        Builder() {
        }

        @NotNull
        public final GetMyMedicalCardQuery.Builder id(int id) {
            this.id = id;
            return this;
        }

        @NotNull
        public final GetMyMedicalCardQuery build() {
            return new GetMyMedicalCardQuery(this.id);
        }
    }
}
