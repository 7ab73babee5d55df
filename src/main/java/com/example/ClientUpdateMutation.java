/*
 * Sends the updateClient GraphQL mutation built from six required inputs and reads back the
 * returned object's __typename and id. A caller gets an instance through the constructor or the
 * Builder, both of which reject null inputs, and the six values are held in Variables. To send it,
 * composeRequestBody passes the operation to OperationRequestBodyComposer, which uses
 * QUERY_DOCUMENT and the Variables marshaller. To read a reply, parse hands the response to
 * SimpleOperationResponseParser, which uses responseFieldMapper: Data.Mapper builds Data, and
 * UpdateClient.Mapper builds the nested object. The static $responseFields arrays are shared by
 * mappers and marshallers, which index them by position.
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
import com.example.type.CustomType;
import com.example.type.Gender;
import com.example.type.LanguageCode;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;
import okio.ByteString;

/**
 * Data is used as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
public final class ClientUpdateMutation implements Mutation<ClientUpdateMutation.Data, ClientUpdateMutation.Data, ClientUpdateMutation.Variables> {
  /**
   * Fixed identifier for this operation's document, returned by operationId().
   */
  public static final String OPERATION_ID = "e3ccbd5563059ceaacb53d94bf8fea0fc5cb3b0291b05f44edab693f31362d41";

  /**
   * Minified once at class load. The six $-variables declared here must match the keys written by
   * Variables.marshaller and the variableName entries in Data.$responseFields, or the server will
   * see unbound variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation clientUpdate($name: String!, $lastName: String!, $phoneNumber: String!, $birthday: Date!, $sex: Gender!, $languageCode:LanguageCode!) {\n"
        + "  updateClient(data: {name: $name, lastname: $lastName, birthday: $birthday, phoneNumber: $phoneNumber, sex: $sex, languageCode: $languageCode}) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "clientUpdate";
    }
  };

  private final ClientUpdateMutation.Variables variables;

  /**
   * Each of the six arguments is checked before Variables is built, so a null fails here with a
   * NullPointerException naming the first null argument in the order checked. Later code such as
   * sex.rawValue() depends on that.
   */
  public ClientUpdateMutation(String name, String lastName,
      String phoneNumber, Object birthday, Gender sex,
      LanguageCode languageCode) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(lastName, "lastName == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(phoneNumber, "phoneNumber == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(birthday, "birthday == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(sex, "sex == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(languageCode, "languageCode == null");
    variables = new ClientUpdateMutation.Variables(name, lastName, phoneNumber, birthday, sex, languageCode);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ClientUpdateMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ClientUpdateMutation.Data> responseFieldMapper() {
    // A fresh mapper each call. Its nested UpdateClient.Mapper is created with it.
    return new ClientUpdateMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ClientUpdateMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON body, maps the data object through responseFieldMapper(), and
    // converts scalar values with the given adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ClientUpdateMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that all the ByteString overloads share the
    // stream-based path.
    return parse(new okio.Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ClientUpdateMutation.Data> parse(BufferedSource source) throws IOException {
    // Falls back to the library's default adapter set when no custom scalar adapters are supplied.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ClientUpdateMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false turns off automatic persisted queries and true includes QUERY_DOCUMENT in the body.
    // The no-argument overload below uses the same flags with default adapters.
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
  public ClientUpdateMutation.Data wrapData(ClientUpdateMutation.Data data) {
    return data;
  }

  /**
   * Immutable holder of the six mutation inputs, with a parallel map keyed by GraphQL variable
   * name. The constructor is package-private and does not check for null; the outer class performs
   * that check.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so valueMap() iterates name, lastName, phoneNumber,
     * birthday, sex, languageCode. It is transient, so only the typed fields take part in Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap();

    private final String name;

    private final String lastName;

    private final String phoneNumber;

    private final Object birthday;

    private final Gender sex;

    private final LanguageCode languageCode;

    Variables(String name, String lastName, String phoneNumber,
        Object birthday, Gender sex, LanguageCode languageCode) {
      this.name = name;
      this.lastName = lastName;
      this.phoneNumber = phoneNumber;
      this.birthday = birthday;
      this.sex = sex;
      this.languageCode = languageCode;
      // These keys are the $-variable names in QUERY_DOCUMENT, not the input-object field names.
      // For example, the key here is lastName, while the server-side field is lastname.
      this.valueMap.put("name", name);
      this.valueMap.put("lastName", lastName);
      this.valueMap.put("phoneNumber", phoneNumber);
      this.valueMap.put("birthday", birthday);
      this.valueMap.put("sex", sex);
      this.valueMap.put("languageCode", languageCode);
    }

    public String name() {
      return name;
    }

    public String lastName() {
      return lastName;
    }

    public String phoneNumber() {
      return phoneNumber;
    }

    public Object birthday() {
      return birthday;
    }

    public Gender sex() {
      return sex;
    }

    public LanguageCode languageCode() {
      return languageCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot change the variables sent with this operation.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller that reads the final fields when marshal runs. The
      // enums are sent as their rawValue strings. birthday goes through writeCustom with
      // CustomType.DATE, so the Object is converted by whichever adapter the active
      // ScalarTypeAdapters holds for that type.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("name", name);
          writer.writeString("lastName", lastName);
          writer.writeString("phoneNumber", phoneNumber);
          writer.writeCustom("birthday", CustomType.DATE, birthday);
          writer.writeString("sex", sex.rawValue());
          writer.writeString("languageCode", languageCode.rawValue());
        }
      };
    }
  }

  /**
   * Top-level response data: the single updateClient object returned by the mutation.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
            ResponseField.forObject("updateClient", "updateClient", new UnmodifiableMapBuilder(1)
                    .put("data", new UnmodifiableMapBuilder(6)
                            .put("name", new UnmodifiableMapBuilder(2)
                                    .put("kind", "Variable")
                                    .put("variableName", "name")
                                    .build())
                            .put("lastname", new UnmodifiableMapBuilder(2)
                                    .put("kind", "Variable")
                                    .put("variableName", "lastName")
                                    .build())
                            .put("birthday", new UnmodifiableMapBuilder(2)
                                    .put("kind", "Variable")
                                    .put("variableName", "birthday")
                                    .build())
                            .put("phoneNumber", new UnmodifiableMapBuilder(2)
                                    .put("kind", "Variable")
                                    .put("variableName", "phoneNumber")
                                    .build())
                            .put("sex", new UnmodifiableMapBuilder(2)
                                    .put("kind", "Variable")
                                    .put("variableName", "sex")
                                    .build())
                            .put("languageCode", new UnmodifiableMapBuilder(2)
                                    .put("kind", "Variable")
                                    .put("variableName", "languageCode")
                                    .build())
                            .build())
                    .build(), false,
                    Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateClient updateClient;

    /**
     * Lazily cached string. volatile means a racing thread at worst rebuilds an identical string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is valid and cannot serve as "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateClient updateClient) {
      // Rejects a null child, so a response whose updateClient is null cannot become a Data
      // instance.
      this.updateClient = com.apollographql.apollo.api.internal.Utils.checkNotNull(updateClient, "updateClient == null");
    }

    public UpdateClient updateClient() {
      return updateClient;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes updateClient using the nested object's own marshaller, at the field described
          // by index 0.
          writer.writeObject($responseFields[0], updateClient.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateClient=" + updateClient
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
        return this.updateClient.equals(that.updateClient);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a child hash of 5: h = 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006. The result
      // is cached for later calls, which is valid because updateClient is final.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= updateClient.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper per Data.Mapper, reused for every map call.
       */
      final UpdateClient.Mapper updateClientFieldMapper = new UpdateClient.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader with a reader scoped to the updateClient JSON object,
        // and the nested mapper reads __typename and id from it.
        final UpdateClient updateClient = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateClient>() {
          @Override
          public UpdateClient read(ResponseReader reader) {
            return updateClientFieldMapper.map(reader);
          }
        });
        return new Data(updateClient);
      }
    }
  }

  /**
   * Mutable, chainable collector of the six inputs. Nothing is validated until build().
   */
  public static final class Builder {
    private String name;

    private String lastName;

    private String phoneNumber;

    private Object birthday;

    private Gender sex;

    private LanguageCode languageCode;

    Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    public Builder phoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    public Builder birthday(Object birthday) {
      this.birthday = birthday;
      return this;
    }

    public Builder sex(Gender sex) {
      this.sex = sex;
      return this;
    }

    public Builder languageCode(LanguageCode languageCode) {
      this.languageCode = languageCode;
      return this;
    }

    public ClientUpdateMutation build() {
      // The same checks the constructor makes, so a missing setter call fails here with a message
      // naming the first unset field in this order.
      com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(lastName, "lastName == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(birthday, "birthday == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(sex, "sex == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(languageCode, "languageCode == null");
      return new ClientUpdateMutation(name, lastName, phoneNumber, birthday, sex, languageCode);
    }
  }

  /**
   * The object selected under updateClient: its GraphQL type name and an integer id.
   */
  public static class UpdateClient {
    /**
     * Both fields are non-optional. id is declared as a GraphQL Int, so it is read and written as
     * a Java int.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateClient(String __typename, int id) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      // A primitive int, so no null check is possible or needed.
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateClient{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateClient) {
        UpdateClient that = (UpdateClient) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same multiply-then-xor chain as Data.hashCode, applied to __typename and then id. It
      // must keep matching equals, which compares exactly these two fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateClient> {
      @Override
      public UpdateClient map(ResponseReader reader) {
        // Fields are read in the order of $responseFields. A missing or null __typename makes the
        // constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        return new UpdateClient(__typename, id);
      }
    }
  }
}
