/*
 * Describes one GraphQL mutation for the Apollo Android runtime. It holds the operation text and
 * id, carries the two input variables, composes the request body and maps the JSON reply into an
 * immutable tree of nested value classes. A caller builds the operation through the constructor or
 * the Builder; the runtime then reads queryDocument(), variables() and operationId() to send it,
 * and calls responseFieldMapper() to turn the reply into Data. Mapping runs top down: Data.Mapper
 * hands the createDocumentComment object to its mapper, that one hands author to Author.Mapper,
 * and Author.Mapper hands profile to Profile.Mapper, which picks one of three Profile classes by
 * type condition. Each value class pairs a $responseFields table with a mapper that reads in table
 * order and a marshaller that writes the same fields back, and caches its toString and hashCode
 * results.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * createDocumentComment 操作的类型文件
 */
public final class CreateDocumentCommentMutation implements Mutation<CreateDocumentCommentMutation.Data, CreateDocumentCommentMutation.Data, CreateDocumentCommentMutation.Variables> {
    /**
     * Returned unchanged by operationId(); the request body composer receives this operation and
     * can read the id from it alongside QUERY_DOCUMENT.
     */
    public static final String OPERATION_ID = "b81f4571f7256d44c93add07f8c047e06a69db0ef28f083d159857e687691ef2";
    
    // 压缩之后的 GraphQL
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation createDocumentComment($id: Int!, $content: String!) {\n" +
                    "  createDocumentComment(where: {id: $id}, data: {content: $content}) {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    author {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      profileImage\n" +
                    "      profile {\n" +
                    "        __typename\n" +
                    "        ... on DoctorProfile {\n" +
                    "          name\n" +
                    "          lastname\n" +
                    "          id\n" +
                    "        }\n" +
                    "        ... on ClientProfile {\n" +
                    "          name\n" +
                    "          lastname\n" +
                    "          id\n" +
                    "        }\n" +
                    "      }\n" +
                    "    }\n" +
                    "    content\n" +
                    "  }\n" +
                    "}"
    );
    
    /**
     * A single anonymous instance shared by every mutation object; name() returns it instead of
     * creating a new one per call.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "createDocumentComment";
        }
    };
    
    /**
     * Set once in the constructor and never replaced, so variables() returns the same instance on
     * every call.
     */
    private final CreateDocumentCommentMutation.Variables variables;
    
    /**
     * Both the public constructor and Builder.build() end up here. Content is checked before
     * Variables is built, so a null never reaches the value map. The int id has no check: 0 and
     * negative values pass through as they are.
     */
    public CreateDocumentCommentMutation(int id, String content) {
        Utils.checkNotNull(content, "content == null");
        variables = new CreateDocumentCommentMutation.Variables(id, content);
    }
    
    @Override
    public String operationId() {
        return OPERATION_ID;
    }
    
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }
    
    /**
     * Data is both the raw and the wrapped result type of this Mutation, so no conversion is
     * needed and the parsed object is handed back unchanged.
     */
    @Override
    public CreateDocumentCommentMutation.Data wrapData(CreateDocumentCommentMutation.Data data) {
        return data;
    }
    
    @Override
    public CreateDocumentCommentMutation.Variables variables() {
        return variables;
    }
    
    /**
     * A new mapper on each call; each one builds its own chain of nested mappers, down to the
     * three Profile variants.
     */
    @Override
    public ResponseFieldMapper<CreateDocumentCommentMutation.Data> responseFieldMapper() {
        return new CreateDocumentCommentMutation.Data.Mapper();
    }
    
    public OperationName name() {
        return OPERATION_NAME;
    }
    
    /**
     * Every parse overload ends here. The parser reads the JSON from the source and uses this
     * operation's responseFieldMapper() to build Data, with scalarTypeAdapters available for
     * scalar conversion.
     */
    public Response<CreateDocumentCommentMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }
    
    /**
     * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can read them.
     */
    public Response<CreateDocumentCommentMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return this.parse(new Buffer().write(byteString), scalarTypeAdapters);
    }
    
    /**
     * Uses the default adapters; every scalar in this selection is read as a built-in Int or
     * String, so no custom adapter is involved.
     */
    public Response<CreateDocumentCommentMutation.Data> parse(BufferedSource source) throws IOException {
        return this.parse(source, ScalarTypeAdapters.DEFAULT);
    }
    
    public Response<CreateDocumentCommentMutation.Data> parse(ByteString byteString) throws IOException {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
    }
    
    /**
     * Fixed flags: false for withPersistQueryOnly and true for withQueryDocument, the same values
     * as the no-argument overload below.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }
    
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }
    
    /**
     * Both flags go to the composer unchanged; the composer decides from them what the body
     * carries besides the variables.
     */
    public ByteString composeRequestBody(boolean withPersistQueryOnly, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, withPersistQueryOnly, withQueryDocument, scalarTypeAdapters);
    }
    
    /**
     * Alternative to the constructor; the setters can be called in any order before build().
     */
    public static CreateDocumentCommentMutation.Builder builder() {
        return new CreateDocumentCommentMutation.Builder();
    }
    
    /**
     * 查询语句所需要的变量
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Kept alongside the typed fields only for valueMap(). LinkedHashMap keeps insertion
         * order, so id always comes before content. Because it is transient, Java serialization
         * skips it.
         */
        private final transient Map<String, Object> valueMap;
        private final int id;
        private final String content;
        
        /**
         * Package-private, so only code inside this package, such as the enclosing mutation's
         * constructor, can create it. Example: id 7 and content "hi" give a value map of {id=7,
         * content=hi}, with id boxed to an Integer.
         */
        Variables(int id, String content) {
            this.valueMap = new LinkedHashMap<>();
            this.id = id;
            this.content = content;
            this.valueMap.put("id", id);
            this.valueMap.put("content", content);
        }
        
        public int id() {
            return this.id;
        }
        
        public String content() {
            return this.content;
        }
        
        /**
         * Returns a read-only view over the live map, not a copy; a put through it throws
         * UnsupportedOperationException. Nothing changes the map after the constructor, so the
         * view stays stable.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
        
        /**
         * Writes the variables in the order id, then content. The names must match $id and
         * $content in QUERY_DOCUMENT, or the server will not bind them. Since id is a primitive,
         * writeInt never receives null here.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeInt("id", id);
                    writer.writeString("content", content);
                }
            };
        }
    }
    
    /**
     * Builder 模式创建
     */
    public static final class Builder {
        /**
         * Starts at 0 and stays 0 if id(int) is never called, because build() checks only content.
         */
        private int id;
        private String content;
        
        Builder() {
            
        }
        
        /**
         * Returns this so calls chain, as in builder().id(3).content("x").build().
         */
        public CreateDocumentCommentMutation.Builder id(int id) {
            this.id = id;
            return this;
        }
        
        public CreateDocumentCommentMutation.Builder content(String content) {
            this.content = content;
            return this;
        }
        
        /**
         * Checks content here as well, so a missing content fails at build() time with the same
         * message the constructor would give.
         */
        public CreateDocumentCommentMutation build() {
            Utils.checkNotNull(this.content, "content == null");
            return new CreateDocumentCommentMutation(this.id, this.content);
        }
    }
    
    /**
     * 结果层级：第一级（Data）
     * （其中只有一个 createDocumentComment 字段）
     */
    public static class Data implements Operation.Data {
        /**
         * The single entry for the createDocumentComment field. The nested maps mirror the
         * arguments where: {id: $id} and data: {content: $content}, and each leaf is marked with
         * kind Variable and the name of the variable to substitute. The false flag marks the field
         * as non-optional, matching the null check in the constructor. Index 0 is shared by the
         * mapper and the marshaller.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forObject("createDocumentComment", "createDocumentComment", new UnmodifiableMapBuilder<String, Object>(2).put("where", new UnmodifiableMapBuilder<String, Object>(1).put("id", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("kind", "Variable")
                        .put("variableName", "id")
                        .build()).build()).put("data", new UnmodifiableMapBuilder<String, Object>(1).put("content", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("kind", "Variable")
                        .put("variableName", "content")
                        .build()).build()).build(), false, Collections.emptyList())
        };
        
        /**
         * Never null once constructed, so equals and hashCode dereference it without checks.
         */
        final CreateDocumentComment createDocumentComment;
        /**
         * $hashCode and $hashCodeMemoized together form a lazy cache. Both are volatile and the
         * value is written before the flag, so a thread that sees the flag set also sees the
         * stored hash. Two threads may both compute it, but both store the same result.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        /**
         * Cache for toString(); null means it has not been built yet.
         */
        private transient volatile String $toString;
        
        public Data(CreateDocumentComment createDocumentComment) {
            this.createDocumentComment = Utils.checkNotNull(createDocumentComment, "createDocumentComment == null");
        }
        
        public CreateDocumentComment createDocumentComment() {
            return this.createDocumentComment;
        }
        
        /**
         * Writes the single field through the nested object's own marshaller, so the output has
         * the same shape as the response that was read.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], createDocumentComment.marshaller());
                }
            };
        }
        
        /**
         * Builds the string on the first call and returns the cached one afterwards; the nested
         * part comes from CreateDocumentComment.toString, which is cached the same way.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{" + "createDocumentComment=" + this.createDocumentComment + "}";
            }
            return this.$toString;
        }
        
        /**
         * Equality rests only on the nested object, so two Data instances mapped from equal
         * replies compare equal even though they are distinct objects.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CreateDocumentCommentMutation.Data) {
                CreateDocumentCommentMutation.Data that = (CreateDocumentCommentMutation.Data) o;
                return this.createDocumentComment.equals(that.createDocumentComment);
            } else {
                return false;
            }
        }
        
        /**
         * h starts at 1, becomes 1000003, and is then XORed with the nested hash. For example, a
         * nested hash of 0 leaves 1000003. The value is computed once and then served from the
         * cache.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.createDocumentComment.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
        
        public static final class Mapper implements ResponseFieldMapper<CreateDocumentCommentMutation.Data> {
            /**
             * Created once per Data.Mapper and reused for every map call, so one Data.Mapper
             * carries the whole nested mapper chain.
             */
            final CreateDocumentCommentMutation.CreateDocumentComment.Mapper createDocumentCommentFieldMapper = new CreateDocumentCommentMutation.CreateDocumentComment.Mapper();
            
            public Mapper() {
            
            }
            
            /**
             * Reads index 0 as an object and hands the nested reader to the CreateDocumentComment
             * mapper. The result goes straight into the Data constructor, which rejects a null.
             */
            public CreateDocumentCommentMutation.Data map(ResponseReader reader) {
                CreateDocumentComment createDocumentComment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateDocumentCommentMutation.CreateDocumentComment>() {
                    public CreateDocumentCommentMutation.CreateDocumentComment read(ResponseReader reader) {
                        return createDocumentCommentFieldMapper.map(reader);
                    }
                });
                return new Data(createDocumentComment);
            }
        }
    }
    
    /**
     * 第二级结构：createDocumentComment
     * （其中的字段含义和 GraphQL 是一致的）
     */
    public static class CreateDocumentComment {
        /**
         * Four entries, in the order __typename, id, author, content. The mapper and the
         * marshaller both index into this array, so reordering it means updating both. All four
         * are non-optional (false), and the constructor null-checks the three reference fields to
         * match.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false,
                Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forObject("author", "author", null, false, Collections.emptyList()), ResponseField.forString("content", "content", null, false, Collections.emptyList())};
        
        /**
         * Mirrors the selection set. The three references are non-null after construction, and id
         * is a primitive int, so no field here has a null state.
         */
        final String __typename;
        final int id;
        final CreateDocumentCommentMutation.Author author;
        final String content;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        
        /**
         * Throws on a null __typename, author or content, with a message naming the field; id is
         * stored as given.
         */
        public CreateDocumentComment(String __typename, int id, CreateDocumentCommentMutation.Author author, String content) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.author = Utils.checkNotNull(author, "author == null");
            this.content = Utils.checkNotNull(content, "content == null");
        }
        
        public String __typename() {
            return this.__typename;
        }
        
        public int id() {
            return this.id;
        }
        
        public CreateDocumentCommentMutation.Author author() {
            return this.author;
        }
        
        public String content() {
            return this.content;
        }
        
        /**
         * Writes in table order. Author is written as a nested object through Author's own
         * marshaller, so the whole subtree goes out in one pass.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CreateDocumentCommentMutation.CreateDocumentComment.$responseFields[0], CreateDocumentCommentMutation.CreateDocumentComment.this.__typename);
                    writer.writeInt(CreateDocumentCommentMutation.CreateDocumentComment.$responseFields[1], CreateDocumentCommentMutation.CreateDocumentComment.this.id);
                    writer.writeObject(CreateDocumentCommentMutation.CreateDocumentComment.$responseFields[2], CreateDocumentCommentMutation.CreateDocumentComment.this.author.marshaller());
                    writer.writeString(CreateDocumentCommentMutation.CreateDocumentComment.$responseFields[3], CreateDocumentCommentMutation.CreateDocumentComment.this.content);
                }
            };
        }
        
        /**
         * Lazily built and cached like Data.toString; the author part expands through
         * Author.toString, and that one in turn expands through the profile variant's toString.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "CreateDocumentComment{__typename=" + this.__typename + ", " + "id=" + this.id + ", " + "author=" + this.author + ", " + "content=" + this.content + "}";
            }
            
            return this.$toString;
        }
        
        /**
         * Compares all four fields: id with == because it is primitive, and the rest with equals,
         * since none of them can be null here.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CreateDocumentCommentMutation.CreateDocumentComment) {
                CreateDocumentCommentMutation.CreateDocumentComment that = (CreateDocumentCommentMutation.CreateDocumentComment) o;
                return this.__typename.equals(that.__typename) && this.id == that.id && this.author.equals(that.author) && this.content.equals(that.content);
            } else {
                return false;
            }
        }
        
        /**
         * Each step multiplies the running value by 1000003 and then XORs in the next field, in
         * the order __typename, id, author, content. The multiplications overflow and wrap as Java
         * int arithmetic does. The first step always yields 1000003 XOR the __typename hash.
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
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            
            return this.$hashCode;
        }
        
        public static final class Mapper implements ResponseFieldMapper<CreateDocumentCommentMutation.CreateDocumentComment> {
            /**
             * Built once and reused for every author object this mapper reads.
             */
            final CreateDocumentCommentMutation.Author.Mapper authorFieldMapper = new CreateDocumentCommentMutation.Author.Mapper();
            
            public Mapper() {
            
            }
            
            /**
             * Reads the fields in the same index order as the table. readObject passes a reader
             * positioned on the author object to Author.Mapper. If __typename, author or content
             * comes back null, the constructor rejects it, so a reply missing them fails here
             * instead of later.
             */
            public CreateDocumentCommentMutation.CreateDocumentComment map(ResponseReader reader) {
                String __typename = reader.readString(CreateDocumentCommentMutation.CreateDocumentComment.$responseFields[0]);
                int id = reader.readInt(CreateDocumentCommentMutation.CreateDocumentComment.$responseFields[1]);
                CreateDocumentCommentMutation.Author author = reader.readObject(CreateDocumentCommentMutation.CreateDocumentComment.$responseFields[2], new ResponseReader.ObjectReader<CreateDocumentCommentMutation.Author>() {
                    public CreateDocumentCommentMutation.Author read(ResponseReader reader) {
                        return authorFieldMapper.map(reader);
                    }
                });
                String content = reader.readString(CreateDocumentCommentMutation.CreateDocumentComment.$responseFields[3]);
                return new CreateDocumentCommentMutation.CreateDocumentComment(__typename, id, author, content);
            }
        }
    }
    
    /**
     * 第三级结构：Author
     */
    public static class Author {
        /**
         * Unlike __typename and id, profileImage and profile are marked optional (true), and the
         * constructor accordingly accepts null for those two.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false,
                Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList()), ResponseField.forString("profileImage", "profileImage", null, true, Collections.emptyList()), ResponseField.forObject("profile", "profile", null, true, Collections.emptyList())};
        
        final String __typename;
        final int id;
        final String profileImage;
        final CreateDocumentCommentMutation.Profile profile;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        
        /**
         * Only __typename is null-checked. profileImage and profile may be null, and marshaller,
         * equals and hashCode all handle that case.
         */
        public Author(String __typename, int id, String profileImage, CreateDocumentCommentMutation.Profile profile) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.profileImage = profileImage;
            this.profile = profile;
        }
        
        public String __typename() {
            return this.__typename;
        }
        
        public int id() {
            return this.id;
        }
        
        public String profileImage() {
            return this.profileImage;
        }
        
        public CreateDocumentCommentMutation.Profile profile() {
            return this.profile;
        }
        
        /**
         * A null profile is written as a null object; calling marshaller() on it would throw a
         * NullPointerException. profileImage is passed to writeString as it is, null included.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CreateDocumentCommentMutation.Author.$responseFields[0], CreateDocumentCommentMutation.Author.this.__typename);
                    writer.writeInt(CreateDocumentCommentMutation.Author.$responseFields[1], CreateDocumentCommentMutation.Author.this.id);
                    writer.writeString(CreateDocumentCommentMutation.Author.$responseFields[2], CreateDocumentCommentMutation.Author.this.profileImage);
                    writer.writeObject(CreateDocumentCommentMutation.Author.$responseFields[3], CreateDocumentCommentMutation.Author.this.profile != null ? CreateDocumentCommentMutation.Author.this.profile.marshaller() : null);
                }
            };
        }
        
        /**
         * Cached like the others. A null profileImage or profile prints as the text "null" through
         * string concatenation.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Author{__typename=" + this.__typename + ", " + "id=" + this.id + ", " + "profileImage=" + this.profileImage + ", " + "profile=" + this.profile + "}";
            }
            
            return this.$toString;
        }
        
        /**
         * profileImage and profile use a null-aware comparison: two nulls are equal, while a null
         * and a value are not.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CreateDocumentCommentMutation.Author) {
                CreateDocumentCommentMutation.Author that = (CreateDocumentCommentMutation.Author) o;
                return this.__typename.equals(that.__typename) && this.id == that.id && (this.profileImage == null ? that.profileImage == null : this.profileImage.equals(that.profileImage)) && (this.profile == null ? that.profile == null : this.profile.equals(that.profile));
            } else {
                return false;
            }
        }
        
        /**
         * A null profileImage or profile contributes 0 to the XOR, so a null and a value whose
         * hash is 0 hash alike, while equals still tells them apart.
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
        
        public static final class Mapper implements ResponseFieldMapper<CreateDocumentCommentMutation.Author> {
            /**
             * Built once and reused; it in turn holds the three variant mappers.
             */
            final CreateDocumentCommentMutation.Profile.Mapper profileFieldMapper = new CreateDocumentCommentMutation.Profile.Mapper();
            
            public Mapper() {
            
            }
            
            /**
             * profileImage is read as a string that may be null. The profile mapper is invoked
             * through readObject, and a null profile is accepted by the Author constructor.
             */
            public CreateDocumentCommentMutation.Author map(ResponseReader reader) {
                String __typename = reader.readString(CreateDocumentCommentMutation.Author.$responseFields[0]);
                int id = reader.readInt(CreateDocumentCommentMutation.Author.$responseFields[1]);
                String profileImage = reader.readString(CreateDocumentCommentMutation.Author.$responseFields[2]);
                CreateDocumentCommentMutation.Profile profile = reader.readObject(CreateDocumentCommentMutation.Author.$responseFields[3], new ResponseReader.ObjectReader<CreateDocumentCommentMutation.Profile>() {
                    public CreateDocumentCommentMutation.Profile read(ResponseReader reader) {
                        return profileFieldMapper.map(reader);
                    }
                });
                return new CreateDocumentCommentMutation.Author(__typename, id, profileImage, profile);
            }
        }
    }
    
    /**
     * 第四级结构：Profile，按具体类型（DoctorProfile、ClientProfile）解析
     */
    public interface Profile {
        /**
         * Every variant carries __typename, which the mapper's type conditions are tested against.
         */
        String __typename();
        
        /**
         * Each variant writes its own fields, so Author's marshaller calls this without knowing
         * which variant it holds.
         */
        ResponseFieldMarshaller marshaller();
        
        final class Mapper implements ResponseFieldMapper<CreateDocumentCommentMutation.Profile> {
            /**
             * Two fragment entries on __typename, one per type condition. Index 0 is tried first,
             * so a typename of DoctorProfile never reaches the ClientProfile check.
             */
            static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"DoctorProfile"})})), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"ClientProfile"})}))};
            final CreateDocumentCommentMutation.AsDoctorProfile.Mapper asDoctorProfileFieldMapper = new CreateDocumentCommentMutation.AsDoctorProfile.Mapper();
            final CreateDocumentCommentMutation.AsClientProfile.Mapper asClientProfileFieldMapper = new CreateDocumentCommentMutation.AsClientProfile.Mapper();
            /**
             * The fallback, used for any typename neither condition matches; it reads only
             * __typename.
             */
            final CreateDocumentCommentMutation.AsProfile.Mapper asProfileFieldMapper = new CreateDocumentCommentMutation.AsProfile.Mapper();
            
            public Mapper() {
            
            }
            
            /**
             * Trace for __typename ClientProfile: the DoctorProfile fragment does not apply, so
             * asDoctorProfile is null; the ClientProfile fragment applies, and an AsClientProfile
             * is returned. For a typename matching neither, both fragments come back null and
             * AsProfile is built from the same reader. Since that last branch always constructs an
             * object, this method returns null only if it throws first.
             */
            public CreateDocumentCommentMutation.Profile map(ResponseReader reader) {
                CreateDocumentCommentMutation.AsDoctorProfile asDoctorProfile = reader.readFragment($responseFields[0],
                        new ResponseReader.ObjectReader<CreateDocumentCommentMutation.AsDoctorProfile>() {
                            public CreateDocumentCommentMutation.AsDoctorProfile read(ResponseReader reader) {
                                return asDoctorProfileFieldMapper.map(reader);
                            }
                        });
                if (asDoctorProfile != null) {
                    return asDoctorProfile;
                } else {
                    CreateDocumentCommentMutation.AsClientProfile asClientProfile = reader.readFragment($responseFields[1],
                            new ResponseReader.ObjectReader<CreateDocumentCommentMutation.AsClientProfile>() {
                                public CreateDocumentCommentMutation.AsClientProfile read(ResponseReader reader) {
                                    return asClientProfileFieldMapper.map(reader);
                                }
                            });
                    return asClientProfile != null ? asClientProfile : asProfileFieldMapper.map(reader);
                }
            }
        }
    }
    
    /**
     * 第五级结构：Profile 的具体类型（由 __typename 决定）
     */
    public static class AsDoctorProfile implements Profile {
        /**
         * All four fields are non-optional, in the order __typename, name, lastname, id. This
         * order differs from CreateDocumentComment's table, so indices are not interchangeable
         * between the two.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false,
                Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("lastname", "lastname", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList())};
        
        final String __typename;
        final String name;
        final String lastname;
        final int id;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        
        /**
         * Rejects a null __typename, name or lastname; id is a primitive and is stored as given.
         */
        public AsDoctorProfile(String __typename, String name, String lastname, int id) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.lastname = Utils.checkNotNull(lastname, "lastname == null");
            this.id = id;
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
        
        public int id() {
            return this.id;
        }
        
        /**
         * Writes in table order, so a reply mapped and marshalled again keeps its field order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CreateDocumentCommentMutation.AsDoctorProfile.$responseFields[0], CreateDocumentCommentMutation.AsDoctorProfile.this.__typename);
                    writer.writeString(CreateDocumentCommentMutation.AsDoctorProfile.$responseFields[1], CreateDocumentCommentMutation.AsDoctorProfile.this.name);
                    writer.writeString(CreateDocumentCommentMutation.AsDoctorProfile.$responseFields[2], CreateDocumentCommentMutation.AsDoctorProfile.this.lastname);
                    writer.writeInt(CreateDocumentCommentMutation.AsDoctorProfile.$responseFields[3], CreateDocumentCommentMutation.AsDoctorProfile.this.id);
                }
            };
        }
        
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsDoctorProfile{__typename=" + this.__typename + ", " + "name=" + this.name + ", " + "lastname=" + this.lastname + ", " + "id=" + this.id + "}";
            }
            
            return this.$toString;
        }
        
        /**
         * Exact class match through instanceof, so an AsClientProfile with identical values is not
         * equal to this.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CreateDocumentCommentMutation.AsDoctorProfile) {
                CreateDocumentCommentMutation.AsDoctorProfile that = (CreateDocumentCommentMutation.AsDoctorProfile) o;
                return this.__typename.equals(that.__typename) && this.name.equals(that.name) && this.lastname.equals(that.lastname) && this.id == that.id;
            } else {
                return false;
            }
        }
        
        /**
         * Same multiply-then-XOR scheme as the other classes, with id XORed in last as a raw int.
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
                h *= 1000003;
                h ^= this.id;
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            
            return this.$hashCode;
        }
        
        public static final class Mapper implements ResponseFieldMapper<CreateDocumentCommentMutation.AsDoctorProfile> {
            public Mapper() {
            
            }
            
            /**
             * Reached only through Profile.Mapper once the DoctorProfile condition has matched; it
             * reads the four fields by index.
             */
            public CreateDocumentCommentMutation.AsDoctorProfile map(ResponseReader reader) {
                String __typename = reader.readString(CreateDocumentCommentMutation.AsDoctorProfile.$responseFields[0]);
                String name = reader.readString(CreateDocumentCommentMutation.AsDoctorProfile.$responseFields[1]);
                String lastname = reader.readString(CreateDocumentCommentMutation.AsDoctorProfile.$responseFields[2]);
                int id = reader.readInt(CreateDocumentCommentMutation.AsDoctorProfile.$responseFields[3]);
                return new CreateDocumentCommentMutation.AsDoctorProfile(__typename, name, lastname, id);
            }
        }
    }
    
    /**
     * Same field table and shape as AsDoctorProfile, but a separate class. Because equals checks
     * instanceof, the two never compare equal even with identical values.
     */
    public static class AsClientProfile implements Profile {
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("lastname", "lastname", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, false, Collections.emptyList())};
        
        final String __typename;
        final String name;
        final String lastname;
        final int id;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        
        /**
         * Same null checks as AsDoctorProfile: the three strings must be present, and id is a
         * primitive.
         */
        public AsClientProfile(String __typename, String name, String lastname, int id) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.lastname = Utils.checkNotNull(lastname, "lastname == null");
            this.id = id;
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
        
        public int id() {
            return this.id;
        }
        
        /**
         * Writes __typename, name, lastname and id in table order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CreateDocumentCommentMutation.AsClientProfile.$responseFields[0], CreateDocumentCommentMutation.AsClientProfile.this.__typename);
                    writer.writeString(CreateDocumentCommentMutation.AsClientProfile.$responseFields[1], CreateDocumentCommentMutation.AsClientProfile.this.name);
                    writer.writeString(CreateDocumentCommentMutation.AsClientProfile.$responseFields[2], CreateDocumentCommentMutation.AsClientProfile.this.lastname);
                    writer.writeInt(CreateDocumentCommentMutation.AsClientProfile.$responseFields[3], CreateDocumentCommentMutation.AsClientProfile.this.id);
                }
            };
        }
        
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsClientProfile{__typename=" + this.__typename + ", " + "name=" + this.name + ", " + "lastname=" + this.lastname + ", " + "id=" + this.id + "}";
            }
            
            return this.$toString;
        }
        
        /**
         * Compares all four fields; none can be null after construction.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CreateDocumentCommentMutation.AsClientProfile) {
                CreateDocumentCommentMutation.AsClientProfile that = (CreateDocumentCommentMutation.AsClientProfile) o;
                return this.__typename.equals(that.__typename) && this.name.equals(that.name) && this.lastname.equals(that.lastname) && this.id == that.id;
            } else {
                return false;
            }
        }
        
        /**
         * Same hash steps as AsDoctorProfile, so a doctor and a client with identical values hash
         * alike while equals still separates them.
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
                h *= 1000003;
                h ^= this.id;
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            
            return this.$hashCode;
        }
        
        public static final class Mapper implements ResponseFieldMapper<CreateDocumentCommentMutation.AsClientProfile> {
            public Mapper() {
            
            }
            
            /**
             * Reached only once the ClientProfile condition has matched in Profile.Mapper.
             */
            public CreateDocumentCommentMutation.AsClientProfile map(ResponseReader reader) {
                String __typename = reader.readString(CreateDocumentCommentMutation.AsClientProfile.$responseFields[0]);
                String name = reader.readString(CreateDocumentCommentMutation.AsClientProfile.$responseFields[1]);
                String lastname = reader.readString(CreateDocumentCommentMutation.AsClientProfile.$responseFields[2]);
                int id = reader.readInt(CreateDocumentCommentMutation.AsClientProfile.$responseFields[3]);
                return new CreateDocumentCommentMutation.AsClientProfile(__typename, name, lastname, id);
            }
        }
    }
    
    /**
     * The fallback variant for a typename that neither condition matches. It keeps only
     * __typename, so name, lastname and id are not available through it.
     */
    public static class AsProfile implements Profile {
        /**
         * One non-optional entry; the mapper and the marshaller both use index 0.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        
        final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        
        /**
         * A null typename throws, which makes the fallback branch of Profile.Mapper fail rather
         * than return null.
         */
        public AsProfile(String __typename) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }
        
        public String __typename() {
            return this.__typename;
        }
        
        /**
         * Writes only __typename; any other fields in the reply were never read and are not
         * written back.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CreateDocumentCommentMutation.AsProfile.$responseFields[0], CreateDocumentCommentMutation.AsProfile.this.__typename);
                }
            };
        }
        
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsProfile{__typename=" + this.__typename + "}";
            }
            
            return this.$toString;
        }
        
        /**
         * Equal when the typenames match, since no other field exists.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CreateDocumentCommentMutation.AsProfile) {
                CreateDocumentCommentMutation.AsProfile that = (CreateDocumentCommentMutation.AsProfile) o;
                return this.__typename.equals(that.__typename);
            } else {
                return false;
            }
        }
        
        /**
         * Example: a typename of "A" hashes to 65, so h is 1000003 XOR 65 = 999938.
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
        
        public static final class Mapper implements ResponseFieldMapper<CreateDocumentCommentMutation.AsProfile> {
            public Mapper() {
            
            }
            
            /**
             * Reads index 0 from the reader Profile.Mapper was given, after both fragment checks
             * have come back null.
             */
            public CreateDocumentCommentMutation.AsProfile map(ResponseReader reader) {
                String __typename = reader.readString(CreateDocumentCommentMutation.AsProfile.$responseFields[0]);
                return new CreateDocumentCommentMutation.AsProfile(__typename);
            }
        }
    }
}
