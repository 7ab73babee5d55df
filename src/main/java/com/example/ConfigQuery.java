/*
 * Defines the GraphQL config query, which takes no variables and returns one config object with
 * six string fields: __typename, vapidKey, clinicLocations, contactNumber, policy and terms. An
 * instance from the constructor or the Builder always carries EMPTY_VARIABLES. composeRequestBody
 * hands it to OperationRequestBodyComposer with QUERY_DOCUMENT. parse sends the response through
 * SimpleOperationResponseParser, which uses Data.Mapper and then Config.Mapper. Each
 * $responseFields array is shared by the matching mapper and marshaller, so positions must stay
 * aligned.
 */
package com.example;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import java.io.IOException;
import java.util.Collections;

import okio.BufferedSource;
import okio.ByteString;

/**
 * Uses the generic Operation.Variables type, since the query declares no variables.
 */
public final class ConfigQuery implements Query<ConfigQuery.Data, ConfigQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier for this query's document, returned by operationId().
   */
  public static final String OPERATION_ID = "96c0d160e286e53fe024578ddb1c6d4080dfde828189ea98af1f96820dd96542";

  /**
   * Selects six scalar fields plus __typename under config. Any field added here also needs an
   * entry in Config.$responseFields, a constructor parameter, and lines in the mapper and
   * marshaller.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query config {\n"
        + "  config {\n"
        + "    __typename\n"
        + "    vapidKey\n"
        + "    clinicLocations\n"
        + "    contactNumber\n"
        + "    policy\n"
        + "    terms\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "config";
    }
  };

  private final Operation.Variables variables;

  public ConfigQuery() {
    // The shared empty instance, so the request body carries no variable values.
    variables = Operation.EMPTY_VARIABLES;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ConfigQuery.Data> responseFieldMapper() {
    // A new mapper each call. It owns a Config.Mapper for the nested object.
    return new ConfigQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ConfigQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parses the JSON response into Response<Data> through responseFieldMapper(), using the
    // supplied scalar adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ConfigQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer and reuses the stream overload.
    return parse(new okio.Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ConfigQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ConfigQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Persisted queries off and query document included. The overload below does the same with the
    // default adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public ConfigQuery.Data wrapData(ConfigQuery.Data data) {
    // Identity, because the raw and wrapped data types are the same class.
    return data;
  }

  /**
   * Has nothing to set. It exists to give the same builder entry point as operations that take
   * variables.
   */
  public static final class Builder {
    Builder() {
    }

    public ConfigQuery build() {
      return new ConfigQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single non-optional object field with no arguments (null map) and no conditions.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forObject("config", "config", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final Config config;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Config config) {
      // A null config in the response throws here instead of producing Data.
      this.config = com.apollographql.apollo.api.internal.Utils.checkNotNull(config, "config == null");
    }

    public Config config() {
      return config;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes config at index 0 through Config's own marshaller.
          writer.writeObject($responseFields[0], config.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "config=" + config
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
        return this.config.equals(that.config);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h starts at 1, is multiplied by 1000003 and then xored with config's hash, and the result
      // is cached after the first call. The flag allows a hash of 0 to be cached too.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= config.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each map call.
       */
      final Config.Mapper configFieldMapper = new Config.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader receives a reader scoped to the config JSON object and delegates to
        // Config.Mapper.
        final Config config = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Config>() {
          @Override
          public Config read(ResponseReader reader) {
            return configFieldMapper.map(reader);
          }
        });
        return new Data(config);
      }
    }
  }

  /**
   * Immutable value holding the six strings returned under config.
   */
  public static class Config {
    /**
     * Every entry is a non-optional String with no arguments. The marshaller indexes 0 to 5 and
     * the mapper reads them in this same order, so reordering entries would shift values into the
     * wrong fields.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("vapidKey", "vapidKey", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("clinicLocations", "clinicLocations", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("contactNumber", "contactNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("policy", "policy", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("terms", "terms", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String vapidKey;

    final String clinicLocations;

    final String contactNumber;

    final String policy;

    final String terms;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Config(String __typename, String vapidKey,
        String clinicLocations, String contactNumber, String policy,
        String terms) {
      // Every field is null-checked, so a response missing any of the six strings makes mapping
      // throw a NullPointerException naming that field.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.vapidKey = com.apollographql.apollo.api.internal.Utils.checkNotNull(vapidKey, "vapidKey == null");
      this.clinicLocations = com.apollographql.apollo.api.internal.Utils.checkNotNull(clinicLocations, "clinicLocations == null");
      this.contactNumber = com.apollographql.apollo.api.internal.Utils.checkNotNull(contactNumber, "contactNumber == null");
      this.policy = com.apollographql.apollo.api.internal.Utils.checkNotNull(policy, "policy == null");
      this.terms = com.apollographql.apollo.api.internal.Utils.checkNotNull(terms, "terms == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String vapidKey() {
      return this.vapidKey;
    }

    public String clinicLocations() {
      return this.clinicLocations;
    }

    public String contactNumber() {
      return this.contactNumber;
    }

    public String policy() {
      return this.policy;
    }

    public String terms() {
      return this.terms;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in $responseFields order, pairing each descriptor with its value.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], vapidKey);
          writer.writeString($responseFields[2], clinicLocations);
          writer.writeString($responseFields[3], contactNumber);
          writer.writeString($responseFields[4], policy);
          writer.writeString($responseFields[5], terms);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached. It includes every field value, so the string can be long when
        // policy or terms hold long text.
        $toString = "Config{"
          + "__typename=" + __typename + ", "
          + "vapidKey=" + vapidKey + ", "
          + "clinicLocations=" + clinicLocations + ", "
          + "contactNumber=" + contactNumber + ", "
          + "policy=" + policy + ", "
          + "terms=" + terms
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Config) {
        Config that = (Config) o;
        // Equal only when all six strings match. Null checks are not needed because the
        // constructor forbids nulls.
        return this.__typename.equals(that.__typename)
         && this.vapidKey.equals(that.vapidKey)
         && this.clinicLocations.equals(that.clinicLocations)
         && this.contactNumber.equals(that.contactNumber)
         && this.policy.equals(that.policy)
         && this.terms.equals(that.terms);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Repeats h = h * 1000003 then h ^= fieldHash for each of the six fields in declaration
      // order, and caches the result. The order matters, because swapping two fields' values
      // generally changes the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= vapidKey.hashCode();
        h *= 1000003;
        h ^= clinicLocations.hashCode();
        h *= 1000003;
        h ^= contactNumber.hashCode();
        h *= 1000003;
        h ^= policy.hashCode();
        h *= 1000003;
        h ^= terms.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Config> {
      @Override
      public Config map(ResponseReader reader) {
        // Reads all six strings by index, then passes them to the null-checking constructor in the
        // same order.
        final String __typename = reader.readString($responseFields[0]);
        final String vapidKey = reader.readString($responseFields[1]);
        final String clinicLocations = reader.readString($responseFields[2]);
        final String contactNumber = reader.readString($responseFields[3]);
        final String policy = reader.readString($responseFields[4]);
        final String terms = reader.readString($responseFields[5]);
        return new Config(__typename, vapidKey, clinicLocations, contactNumber, policy, terms);
      }
    }
  }
}
