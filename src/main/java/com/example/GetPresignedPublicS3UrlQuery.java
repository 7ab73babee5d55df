/*
 * Defines one GraphQL query that sends a file name and reads back an object with url, key,
 * contentType and an integer expiry, in the shape Apollo's runtime expects. The query object holds
 * only its Variables; Apollo calls composeRequestBody to build the request, and then parse, which
 * runs Data.Mapper. Data.Mapper hands the nested object to GetPresignedPublicS3Url.Mapper, so the
 * response is rebuilt into immutable value objects. Both value classes cache toString and hashCode
 * on first use. Builder is another way in that ends in the same constructor, so every query
 * carries a non-null fileName.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetPresignedPublicS3UrlQuery implements Query<GetPresignedPublicS3UrlQuery.Data, GetPresignedPublicS3UrlQuery.Data, GetPresignedPublicS3UrlQuery.Variables> {
  public static final String OPERATION_ID = "5d676a405da8878878710ef2d30f6b796add1338c7ec5a29eeb3c530cac6e787";

  /**
   * Minified once at class load; the text is what composeRequestBody sends when the document is
   * included, and its selection set must stay in step with the $responseFields arrays below, which
   * drive parsing.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getPresignedPublicS3Url($fileName: String!) {\n"
      + "  getPresignedPublicS3Url(data: {fileName: $fileName}) {\n"
      + "    __typename\n"
      + "    url\n"
      + "    key\n"
      + "    contentType\n"
      + "    expiry\n"
      + "  }\n"
      + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "getPresignedPublicS3Url";
    }
  };

  private final GetPresignedPublicS3UrlQuery.Variables variables;

  /**
   * Rejects a null fileName before any request can be built, so Variables never holds null.
   */
  public GetPresignedPublicS3UrlQuery(@Nonnull String fileName) {
    Utils.checkNotNull(fileName, "fileName == null");
    variables = new GetPresignedPublicS3UrlQuery.Variables(fileName);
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
  public GetPresignedPublicS3UrlQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetPresignedPublicS3UrlQuery.Data> responseFieldMapper() {
    return new GetPresignedPublicS3UrlQuery.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped type in this Query's generics, so no conversion is
   * needed.
   */
  @Override
  public GetPresignedPublicS3UrlQuery.Data wrapData(GetPresignedPublicS3UrlQuery.Data data) {
    return data;
  }

  @Override
  public Response<GetPresignedPublicS3UrlQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here; the ByteString forms wrap the bytes in a Buffer first,
    // and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetPresignedPublicS3UrlQuery.Data> parse(
      final ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetPresignedPublicS3UrlQuery.Data> parse(BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetPresignedPublicS3UrlQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @javax.annotation.Nonnull public OperationName name() {
    return OPERATION_NAME;
  }

  @Override public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries false and withQueryDocument true, so the default body carries the
    // full QUERY_DOCUMENT rather than relying on a persisted id.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @javax.annotation.Nonnull public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters
        );
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered and exposed only as an unmodifiable view, so the map can change only
     * through this constructor; transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String fileName;

    Variables(@Nonnull String fileName) {
      this.fileName = fileName;
      this.valueMap.put("fileName", fileName);
    }

    public String fileName() {
      return fileName;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "fileName" matches $fileName in QUERY_DOCUMENT and the variableName in Data's
          // argument map; renaming one without the others would break the binding.
          writer.writeString("fileName", fileName);
        }
      };
    }
  }

  public static class GetPresignedPublicS3Url {
    /**
     * Read and written by index, so the order here (0 __typename through 4 expiry) must match both
     * the marshaller and the Mapper; the false flag marks every field as required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("key", "key", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contentType", "contentType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("expiry", "expiry", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;
    final @Nonnull String url;
    final @Nonnull String key;
    final @Nonnull String contentType;
    final int expiry;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public GetPresignedPublicS3Url(@Nonnull String __typename, @Nonnull String url, @Nonnull String key,
        @Nonnull String contentType, int expiry) {
      // These checks are why equals and hashCode can call methods on the string fields without
      // null guards.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.key = Utils.checkNotNull(key, "key == null");
      this.contentType = Utils.checkNotNull(contentType, "contentType == null");
      this.expiry = expiry;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String url() {
      return this.url;
    }

    public @Nonnull String key() {
      return this.key;
    }

    public @Nonnull String contentType() {
      return this.contentType;
    }

    public int expiry() {
      return this.expiry;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeString($responseFields[2], key);
          writer.writeString($responseFields[3], contentType);
          writer.writeInt($responseFields[4], expiry);
        }
      };
    }

    @Override
    public String toString() {
      // All fields are final, so a string built on the first call stays correct for later calls.
      if ($toString == null) {
        $toString = "GetPresignedPublicS3Url{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "key=" + key + ", "
          + "contentType=" + contentType + ", "
          + "expiry=" + expiry
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPresignedPublicS3Url) {
        GetPresignedPublicS3Url that = (GetPresignedPublicS3Url) o;
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url)
         && this.key.equals(that.key)
         && this.contentType.equals(that.contentType)
         && this.expiry == that.expiry;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 before XOR-ing in each field, so field order affects the result;
      // $hashCode is written before the volatile flag, so a thread that sees the flag set also
      // sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        h ^= contentType.hashCode();
        h *= 1000003;
        // expiry is mixed in as its raw int value rather than through a hash call.
        h ^= expiry;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetPresignedPublicS3Url> {
      @Override
      public GetPresignedPublicS3Url map(ResponseReader reader) {
        // Reads follow the $responseFields order; the constructor then rejects any string that
        // comes back null.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final String key = reader.readString($responseFields[2]);
        final String contentType = reader.readString($responseFields[3]);
        final int expiry = reader.readInt($responseFields[4]);
        return new GetPresignedPublicS3Url(__typename, url, key, contentType, expiry);
      }
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getPresignedPublicS3Url", "getPresignedPublicS3Url", new UnmodifiableMapBuilder<String, Object>(1)
      .put("data", new UnmodifiableMapBuilder<String, Object>(1)
      .put("fileName", new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "fileName")
      .build())
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response holds no object for this field; the marshaller, equals and hashCode
     * each treat that case separately.
     */
    final @Nullable GetPresignedPublicS3Url getPresignedPublicS3Url;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetPresignedPublicS3Url getPresignedPublicS3Url) {
      this.getPresignedPublicS3Url = getPresignedPublicS3Url;
    }

    public @Nullable GetPresignedPublicS3Url getPresignedPublicS3Url() {
      return this.getPresignedPublicS3Url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], getPresignedPublicS3Url != null ? getPresignedPublicS3Url.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getPresignedPublicS3Url=" + getPresignedPublicS3Url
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
        // Two Data values with null objects are equal; otherwise the test falls through to
        // GetPresignedPublicS3Url.equals.
        return (this.getPresignedPublicS3Url == null) ? (that.getPresignedPublicS3Url == null) : this.getPresignedPublicS3Url.equals(that.getPresignedPublicS3Url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null object adds 0, so such a Data hashes to 1 * 1000003 ^ 0 = 1000003.
        h ^= (getPresignedPublicS3Url == null) ? 0 : getPresignedPublicS3Url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each read, since the nested mapper holds no
       * state.
       */
      final GetPresignedPublicS3Url.Mapper getPresignedPublicS3UrlFieldMapper = new GetPresignedPublicS3Url.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader is how the runtime turns the nested object's fields into a
        // GetPresignedPublicS3Url, by handing them to the shared nested mapper.
        final GetPresignedPublicS3Url getPresignedPublicS3Url = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetPresignedPublicS3Url>() {
          @Override
          public GetPresignedPublicS3Url read(ResponseReader reader) {
            return getPresignedPublicS3UrlFieldMapper.map(reader);
          }
        });
        return new Data(getPresignedPublicS3Url);
      }
    }
  }

  public static final class Builder {
    private @Nonnull String fileName;

    Builder() {
    }

    public Builder fileName(@Nonnull String fileName) {
      this.fileName = fileName;
      return this;
    }

    public GetPresignedPublicS3UrlQuery build() {
      // Checked again here so that a missing setter call fails at build time, with the same
      // message as the constructor.
      Utils.checkNotNull(fileName, "fileName == null");
      return new GetPresignedPublicS3UrlQuery(fileName);
    }
  }
}
