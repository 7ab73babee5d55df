/*
 * Describes one fixed GraphQL query with no variables that fetches the caller's thumbnail profile
 * image and their health insurance card, and turns the JSON response into immutable value objects.
 * The query class supplies the document text, operation id and name, and hands parsing to Apollo's
 * SimpleOperationResponseParser, which drives Data.Mapper. Data.Mapper delegates each nested
 * object to Me.Mapper or MyHealthInsuranceCard.Mapper. Each value class also has a marshaller that
 * writes it back through a ResponseWriter. Reads and writes address fields by position in each
 * class's $responseFields array, so those arrays, the mappers and the marshallers must keep the
 * same order.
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
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.example.type.CustomType;
import com.example.type.HealthInsuranceCardType;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Holds no per-instance state beyond the shared empty variables, so every instance built by the
 * Builder behaves the same.
 */
public final class MyHealthInsuranceCardQuery implements Query<MyHealthInsuranceCardQuery.Data, MyHealthInsuranceCardQuery.Data, Operation.Variables> {
  /**
   * Opaque fixed identifier handed out by operationId().
   */
  public static final String OPERATION_ID = "f586b4423aedc065a00d0d2518b0147ab8acdc5f7ca9e863244bd8e376b75e31";

  /**
   * Minified once, when the class is initialised. Every field selected here has a matching
   * ResponseField entry below, and the size argument on profileImage is repeated in Me's argument
   * map, so a change to one needs the same change to the other.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query myHealthInsuranceCard {\n"
        + "  me {\n"
        + "    __typename\n"
        + "    profileImage(size: THUMBNAIL)\n"
        + "  }\n"
        + "  myHealthInsuranceCard {\n"
        + "    __typename\n"
        + "    label\n"
        + "    type\n"
        + "    cardNumber\n"
        + "    client\n"
        + "    validity\n"
        + "    note\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "myHealthInsuranceCard";
    }
  };

  /**
   * The query declares no arguments, so the shared empty variables object is used.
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
    // Returns a new mapper on each call; that mapper creates its child mappers once and reuses
    // them.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends up here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload can do the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    // Uses the default scalar adapters, which then decide how the DATE value in validity is
    // decoded.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Going by the parameter names of the three-argument overload, false and true mean no
    // automatic persisted queries and the full document text included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(final Data data) {
    // Data is both the parsed and the wrapped type, so the value passes through unchanged.
    return data;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  public static final class Builder {
    /**
     * Package-private, so code outside the package goes through builder(). There are no options to
     * set because the query has no variables.
     */
    Builder() {
    }

    public MyHealthInsuranceCardQuery build() {
      return new MyHealthInsuranceCardQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Index 0 is me, which is marked not optional (false), and index 1 is the card, which is
     * optional (true). The marshaller and Mapper refer to these entries by index.
     */
    static final ResponseField[] $responseFields = {
    	    ResponseField.forObject("me", "me", null, false, Collections.<ResponseField.Condition>emptyList()),
    	    ResponseField.forObject("myHealthInsuranceCard", "myHealthInsuranceCard", null, true, Collections.<ResponseField.Condition>emptyList())
    	  };
    
    final Me me;

    final MyHealthInsuranceCard myHealthInsuranceCard;

    /**
     * Lazy caches for toString and hashCode. They are transient, so they are left out of
     * serialisation, and volatile, so other threads see them once set.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(final Me me, final MyHealthInsuranceCard myHealthInsuranceCard) {
      // me is required. The card may be null, which matches its optional flag.
      this.me = Utils.checkNotNull(me, "me == null");
      this.myHealthInsuranceCard = myHealthInsuranceCard;
    }

    public Me me() {
      return this.me;
    }

    /**
     * My Krankenkasse
     */
    public MyHealthInsuranceCard myHealthInsuranceCard() {
      return this.myHealthInsuranceCard;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], me.marshaller());
          // A missing card is written as a null object instead of calling marshaller() on null.
          writer.writeObject($responseFields[1], myHealthInsuranceCard != null ? myHealthInsuranceCard.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The fields are final, so the cached string never goes stale. Two threads racing here
        // only build equal strings.
        $toString = "Data{"
          + "me=" + me + ", "
          + "myHealthInsuranceCard=" + myHealthInsuranceCard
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
        // Since me is never null, it can be compared directly. The card needs a null-safe
        // comparison.
        return this.me.equals(that.me)
         && ((this.myHealthInsuranceCard == null) ? (that.myHealthInsuranceCard == null) : this.myHealthInsuranceCard.equals(that.myHealthInsuranceCard));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is used instead of treating 0 as "not computed", so a real hash of 0 is
      // not recomputed every time. $hashCode is written before the volatile flag, so a thread that
      // sees the flag as true also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing. Int overflow wraps
        // silently, which is fine for a hash. A null card contributes 0 and leaves h unchanged, so
        // the result is (1000003 ^ me.hashCode()) * 1000003.
        h *= 1000003;
        h ^= me.hashCode();
        h *= 1000003;
        h ^= (myHealthInsuranceCard == null) ? 0 : myHealthInsuranceCard.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Child mappers hold no state and are reused for every map call made on this Mapper.
       */
      final Me.Mapper meFieldMapper = new Me.Mapper();

      final MyHealthInsuranceCard.Mapper myHealthInsuranceCardFieldMapper = new MyHealthInsuranceCard.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader receives a reader scoped to the nested "me" object. A null me is
        // rejected later by the Data constructor.
        final Me me = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Me>() {
          @Override
          public Me read(ResponseReader reader) {
            return meFieldMapper.map(reader);
          }
        });

        final MyHealthInsuranceCard myHealthInsuranceCard = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<MyHealthInsuranceCard>() {
          @Override
          public MyHealthInsuranceCard read(ResponseReader reader) {
            return myHealthInsuranceCardFieldMapper.map(reader);
          }
        });

        // The constructor enforces the non-null me invariant for the parsed result.
        return new Data(me, myHealthInsuranceCard);
      }
    }
  }

  public static class Me {
	    /**
	     * profileImage carries the argument map size=THUMBNAIL, mirroring the query text, and is
	     * marked optional. __typename is required.
	     */
	    static final ResponseField[] $responseFields = {
	      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
	      ResponseField.forString("profileImage", "profileImage", new UnmodifiableMapBuilder<String, Object>(1)
	        .put("size", "THUMBNAIL")
	      .build(), true, Collections.<ResponseField.Condition>emptyList())
	    };

	    final String __typename;

	    final String profileImage;

	    private transient volatile String $toString;

	    private transient volatile int $hashCode;

	    private transient volatile boolean $hashCodeMemoized;

	    public Me(final String __typename, final String profileImage) {
	      // __typename is required. profileImage may be null.
	      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
	      this.profileImage = profileImage;
	    }

	    public String __typename() {
	      return this.__typename;
	    }

	    public String profileImage() {
	      return this.profileImage;
	    }

	    public ResponseFieldMarshaller marshaller() {
	      return new ResponseFieldMarshaller() {
	        @Override
	        public void marshal(ResponseWriter writer) {
	          writer.writeString($responseFields[0], __typename);
	          // Writes profileImage even when it is null.
	          writer.writeString($responseFields[1], profileImage);
	        }
	      };
	    }

	    @Override
	    public String toString() {
	      if ($toString == null) {
	        $toString = "Me{"
	          + "__typename=" + __typename + ", "
	          + "profileImage=" + profileImage
	          + "}";
	      }
	      return $toString;
	    }

	    @Override
	    public boolean equals(Object o) {
	      if (o == this) {
	        return true;
	      }
	      if (o instanceof Me) {
	        Me that = (Me) o;
	        // __typename is never null, so it is compared directly. profileImage is compared
	        // null-safely.
	        return this.__typename.equals(that.__typename)
	         && ((this.profileImage == null) ? (that.profileImage == null) : this.profileImage.equals(that.profileImage));
	      }
	      return false;
	    }

	    @Override
	    public int hashCode() {
	      // Uses the same memoised multiply-and-XOR scheme as Data.hashCode. A null profileImage
	      // contributes 0.
	      if (!$hashCodeMemoized) {
	        int h = 1;
	        h *= 1000003;
	        h ^= __typename.hashCode();
	        h *= 1000003;
	        h ^= (profileImage == null) ? 0 : profileImage.hashCode();
	        $hashCode = h;
	        $hashCodeMemoized = true;
	      }
	      return $hashCode;
	    }

	    public static final class Mapper implements ResponseFieldMapper<Me> {
	      @Override
	      public Me map(ResponseReader reader) {
	        // Reads in the same index order as $responseFields.
	        final String __typename = reader.readString($responseFields[0]);
	        final String profileImage = reader.readString($responseFields[1]);
	        return new Me(__typename, profileImage);
	      }
	    }
	  }
 

  public static class MyHealthInsuranceCard {
    /**
     * Seven entries, indexes 0 to 6, addressed by position in the marshaller and the Mapper. Index
     * 5 is the DATE custom scalar, and note at index 6 is the only optional field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cardNumber", "cardNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("client", "client", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("validity", "validity", null, false, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String label;

    final HealthInsuranceCardType type;

    final String cardNumber;

    final String client;

    /**
     * Typed as Object because the Java value comes from whichever scalar adapter handles
     * CustomType.DATE.
     */
    final Object validity;

    final String note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MyHealthInsuranceCard(final String __typename, final String label,
        final HealthInsuranceCardType type, final String cardNumber,
        final String client, final Object validity,
        final String note) {
      // Every field except note must be non-null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.label = Utils.checkNotNull(label, "label == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.cardNumber = Utils.checkNotNull(cardNumber, "cardNumber == null");
      this.client = Utils.checkNotNull(client, "client == null");
      this.validity = Utils.checkNotNull(validity, "validity == null");
      this.note = note;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Label der Karte.
     */
    public String label() {
      return this.label;
    }

    public HealthInsuranceCardType type() {
      return this.type;
    }

    public String cardNumber() {
      return this.cardNumber;
    }

    public String client() {
      return this.client;
    }

    public Object validity() {
      return this.validity;
    }

    public String note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], label);
          // The type is stored as an enum and written back as its raw string value.
          writer.writeString($responseFields[2], type.rawValue());
          writer.writeString($responseFields[3], cardNumber);
          writer.writeString($responseFields[4], client);
          // The cast depends on index 5 being built with forCustomType. Moving entries in
          // $responseFields would make this cast fail.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], validity);
          writer.writeString($responseFields[6], note);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MyHealthInsuranceCard{"
          + "__typename=" + __typename + ", "
          + "label=" + label + ", "
          + "type=" + type + ", "
          + "cardNumber=" + cardNumber + ", "
          + "client=" + client + ", "
          + "validity=" + validity + ", "
          + "note=" + note
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MyHealthInsuranceCard) {
        MyHealthInsuranceCard that = (MyHealthInsuranceCard) o;
        // Required fields are compared directly. Only note needs a null check.
        return this.__typename.equals(that.__typename)
         && this.label.equals(that.label)
         && this.type.equals(that.type)
         && this.cardNumber.equals(that.cardNumber)
         && this.client.equals(that.client)
         && this.validity.equals(that.validity)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same memoised scheme as Data, folding in all seven fields in declaration order. A
      // null note contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= label.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= cardNumber.hashCode();
        h *= 1000003;
        h ^= client.hashCode();
        h *= 1000003;
        h ^= validity.hashCode();
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MyHealthInsuranceCard> {
      @Override
      public MyHealthInsuranceCard map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String label = reader.readString($responseFields[1]);
        final String typeValue = reader.readString($responseFields[2]);
        // A null typeValue becomes a null type, which the constructor then rejects. Non-null text
        // is converted through HealthInsuranceCardType.safeValueOf.
        final HealthInsuranceCardType type = typeValue != null ? HealthInsuranceCardType.safeValueOf(typeValue) : null;
        final String cardNumber = reader.readString($responseFields[3]);
        final String client = reader.readString($responseFields[4]);
        // Converted through the scalar type adapters that were passed to parse.
        final Object validity = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String note = reader.readString($responseFields[6]);
        // Only note may be null. A missing value for any other field fails here in the
        // constructor.
        return new MyHealthInsuranceCard(__typename, label, type, cardNumber, client, validity, note);
      }
    }
  }
}
