/*
 * Defines one GraphQL query that fetches the medical cards for an int patient id, turns the JSON
 * reply into immutable Java objects, and can write those objects back out. A caller builds the
 * query with an id, which is kept in Variables. composeRequestBody serializes the document
 * together with those variables. parse passes the reply to SimpleOperationResponseParser, which
 * runs Data.Mapper, and each nested Mapper reads its fields in the order of its class's
 * $responseFields array, handing sub-readers down from Data to GetMedicalCard, then to Patient and
 * Doctor, then to the Profile and Profile1 mappers, which choose a fragment class by __typename.
 * Each value class also has a marshaller that writes the same fields in the same order, and caches
 * its toString and hashCode.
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

/**
 * The type arguments are the parsed data, the type handed to callers and the variables type. The
 * first two are both Data, which is why wrapData below returns its argument unchanged. The only
 * instance field is final, so a built query cannot change.
 */
public final class GetMedicalCardsQuery implements Query<GetMedicalCardsQuery.Data, GetMedicalCardsQuery.Data, GetMedicalCardsQuery.Variables> {
  /**
   * Returned unchanged by operationId() and shared by every instance, so two queries with
   * different ids still report the same value.
   */
  public static final String OPERATION_ID = "64265f17468f52382997ab5ea21e617e5efe41b3b4e41b3b3b1fd538cf5edb1c";

  /**
   * Minified once, when the class loads. Each selected field here has a matching entry in a
   * $responseFields array below. The mappers read only the fields named in those arrays, so a
   * field added to the text but not to an array is fetched and then ignored. Each object selection
   * asks for __typename, which the Profile and Profile1 mappers need in order to pick a fragment
   * class.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getMedicalCards($id: Int!) {\n"
        + "  getMedicalCards(patientId: $id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    patient {\n"
        + "      __typename\n"
        + "      id\n"
        + "      email\n"
        + "      profileImage\n"
        + "      phoneNumber\n"
        + "      profile {\n"
        + "        __typename\n"
        + "        ... on ClientProfile {\n"
        + "          name\n"
        + "          lastname\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    doctor {\n"
        + "      __typename\n"
        + "      id\n"
        + "      email\n"
        + "      profileImage\n"
        + "      phoneNumber\n"
        + "      profile {\n"
        + "        __typename\n"
        + "        ... on DoctorProfile {\n"
        + "          name\n"
        + "          lastname\n"
        + "          speciality {\n"
        + "            __typename\n"
        + "            id\n"
        + "            name\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    symptoms\n"
        + "    diagnosis\n"
        + "    recommendation\n"
        + "    recipe\n"
        + "    createdAt\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, so name() returns the same object on every call. Its string matches
   * the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getMedicalCards";
    }
  };

  /**
   * Assigned once in the constructor and never reassigned. To query another patient, build a new
   * query.
   */
  private final GetMedicalCardsQuery.Variables variables;

  /**
   * Wraps the id in Variables, which also puts it in the map that valueMap() exposes. No range
   * check is done, so zero and negative ids are passed through as given.
   */
  public GetMedicalCardsQuery(final int id) {
    variables = new GetMedicalCardsQuery.Variables(id);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetMedicalCardsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetMedicalCardsQuery.Data> responseFieldMapper() {
    // Returns a new Data.Mapper on every call. The mappers hold only other mappers and no
    // per-reply state, so each parse starts from a fresh tree.
    return new GetMedicalCardsQuery.Data.Mapper();
  }

  /**
   * Alternative to the constructor; see Builder for the id used when none is set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetMedicalCardsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends up here. The parser reads the JSON from source and runs
    // responseFieldMapper() over the data object. scalarTypeAdapters controls how custom scalars,
    // such as createdAt in GetMedicalCard, are converted into Java values.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetMedicalCardsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, which is a BufferedSource, then reuses the overload
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetMedicalCardsQuery.Data> parse(final BufferedSource source) throws
      IOException {
    // Uses ScalarTypeAdapters.DEFAULT. A caller that needs its own conversion for createdAt must
    // use the two-argument form.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetMedicalCardsQuery.Data> parse(final ByteString byteString) throws
      IOException {
    // Same as above, with default adapters, for input that is already a ByteString.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Equivalent to the three-argument form with autoPersistQueries false and withQueryDocument
    // true, so the body carries the full query text alongside the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags through unchanged. When withQueryDocument is false, the query text is left
    // out of the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public GetMedicalCardsQuery.Data wrapData(GetMedicalCardsQuery.Data data) {
    // Data serves as its own wrapped form, so no conversion is needed.
    return data;
  }

  /**
   * Collects the id before building. Each build() call creates a new, separate query from the
   * current id.
   */
  public static final class Builder {
    /**
     * Starts at 0, the int default. If id() is never called, build() produces a query for id 0.
     */
    private int id;

    /**
     * Package-private. Outside code gets a builder through GetMedicalCardsQuery.builder().
     */
    Builder() {
    }

    /**
     * Returns this so that calls can be chained, as in builder().id(7).build(). A second call
     * replaces the first value.
     */
    public Builder id(final int id) {
      this.id = id;
      return this;
    }

    public GetMedicalCardsQuery build() {
      return new GetMedicalCardsQuery(id);
    }
  }

  /**
   * Type of Patient.profile. It is either an AsClientProfile, when the object's __typename is
   * ClientProfile, or an AsProfile holding only the typename for any other type.
   */
  public interface Profile {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<Profile> {
      /**
       * A single pseudo-field whose only role is to carry the ClientProfile type condition.
       * readFragment compares the current object's __typename against it.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {
        "ClientProfile"
        })))        };

      /**
       * Used only when the type condition matches.
       */
      final GetMedicalCardsQuery.AsClientProfile.Mapper asClientProfileFieldMapper = new GetMedicalCardsQuery.AsClientProfile.Mapper();

      /**
       * Fallback mapper. AsProfile also serves Profile1, so the doctor side reuses the same class.
       */
      final GetMedicalCardsQuery.AsProfile.Mapper asProfileFieldMapper = new GetMedicalCardsQuery.AsProfile.Mapper();

      @Override
      public Profile map(ResponseReader reader) {
        // readFragment yields null when the object's __typename does not meet the ClientProfile
        // condition. Otherwise it hands the same reader to the fragment mapper, so either branch
        // reads fields of one JSON object.
        final AsClientProfile asClientProfile = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsClientProfile>() {
          @Override
          public AsClientProfile read(ResponseReader reader) {
            return asClientProfileFieldMapper.map(reader);
          }
        });
        // A non-null result means the typename matched, and the full client profile is returned.
        if (asClientProfile != null) {
          return asClientProfile;
        }
        // Reached for any other typename, for example a profile object whose __typename is
        // DoctorProfile in this patient slot. Only __typename is kept.
        return asProfileFieldMapper.map(reader);
      }
    }
  }

  /**
   * Profile whose typename is ClientProfile. All three fields are required, which matches the
   * false optional flag on each entry below.
   */
  public static class AsClientProfile implements Profile {
    /**
     * Position matters: marshal writes and Mapper reads by index 0, 1 and 2. Inserting a field
     * means updating both places in the same order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastname", "lastname", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String lastname;

    /**
     * Caches toString. It is transient, so Java serialization skips it, and volatile, so a string
     * built on one thread is visible to others. Two threads may both build it, which only produces
     * equal strings.
     */
    private transient volatile String $toString;

    /**
     * Cached hash. $hashCodeMemoized is written after this field, so by volatile ordering a thread
     * that sees the flag as true also sees the stored value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Each argument goes through Utils.checkNotNull, which throws with the given message on null.
     * A reply missing name or lastname therefore fails here, during mapping, rather than later.
     */
    public AsClientProfile(String __typename, String name, String lastname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.lastname = Utils.checkNotNull(lastname, "lastname == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String lastname() {
      return this.lastname;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Builds a new marshaller on each call. It captures this object's final fields, so running
      // it at any later time writes the same values.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], lastname);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only. The fields are final, so the cached string can never go out
      // of date.
      if ($toString == null) {
        $toString = "AsClientProfile{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "lastname=" + lastname
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses, because the class is not final. An AsProfile is never
      // equal, since it does not extend this class.
      if (o instanceof AsClientProfile) {
        AsClientProfile that = (AsClientProfile) o;
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name)
         && this.lastname.equals(that.lastname);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by the prime 1000003 and then xors in each field, in declaration order; int
      // overflow simply wraps around. Starting from h = 1, the first multiply gives 1000003, and
      // the typename hash is then xored into that.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= lastname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsClientProfile> {
      @Override
      public AsClientProfile map(ResponseReader reader) {
        // Read in the same index order as $responseFields. The values go straight to the
        // constructor, so a null from the reader shows up there as a checkNotNull failure.
        String __typename = reader.readString($responseFields[0]);
        String name = reader.readString($responseFields[1]);
        String lastname = reader.readString($responseFields[2]);
        return new AsClientProfile(__typename, name, lastname);
      }
    }
  }

  /**
   * Used when a profile's typename matched no fragment. It implements both Profile and Profile1 so
   * that the patient and doctor mappers can share it.
   */
  public static class AsProfile implements Profile, Profile1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The typename is the only data kept, and it must be non-null.
     */
    public AsProfile(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes only __typename. Any other fields the server sent are never read, so they
          // cannot be written back.
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsProfile{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only the typename is compared. Two fallback profiles of the same type are equal even if
      // the server sent different other fields.
      if (o instanceof AsProfile) {
        AsProfile that = (AsProfile) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a single field, the result is 1000003 ^ t, where t is __typename.hashCode().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsProfile> {
      @Override
      public AsProfile map(ResponseReader reader) {
        // Reads only the typename from the current object, which is the one readFragment declined.
        String __typename = reader.readString($responseFields[0]);
        return new AsProfile(__typename);
      }
    }
  }

  /**
   * A card's patient. __typename, id and email are required. profileImage, phoneNumber and profile
   * may be null, following the true optional flags on entries 3 to 5.
   */
  public static class Patient {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profileImage", "profileImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String email;

    final String profileImage;

    final String phoneNumber;

    /**
     * Holds an AsClientProfile or an AsProfile, or null when the reply had no profile object.
     */
    final Profile profile;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Patient(String __typename, int id, String email, String profileImage, String phoneNumber,
        Profile profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // id is an int, so there is nothing to null-check. The nullable fields below are stored as
      // given.
      this.id = id;
      this.email = Utils.checkNotNull(email, "email == null");
      this.profileImage = profileImage;
      this.phoneNumber = phoneNumber;
      this.profile = profile;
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

    public String profileImage() {
      return this.profileImage;
    }

    public String phoneNumber() {
      return this.phoneNumber;
    }

    public Profile profile() {
      return this.profile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], email);
          writer.writeString($responseFields[3], profileImage);
          writer.writeString($responseFields[4], phoneNumber);
          // profile may be null, so it is checked before asking for its marshaller, and null is
          // passed to the writer in that case.
          writer.writeObject($responseFields[5], profile != null ? profile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Patient{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "email=" + email + ", "
          + "profileImage=" + profileImage + ", "
          + "phoneNumber=" + phoneNumber + ", "
          + "profile=" + profile
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Patient) {
        Patient that = (Patient) o;
        // Nullable fields count null-to-null as equal and otherwise use equals. profile compares
        // through AsClientProfile.equals or AsProfile.equals, so a client profile never equals a
        // fallback profile.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.email.equals(that.email)
         && ((this.profileImage == null) ? (that.profileImage == null) : this.profileImage.equals(that.profileImage))
         && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber))
         && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile));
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
        // id is xored in directly, since an int is its own hash. Each null nullable field
        // contributes 0.
        h ^= id;
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= (profileImage == null) ? 0 : profileImage.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        h *= 1000003;
        h ^= (profile == null) ? 0 : profile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Patient> {
      /**
       * Held by the Patient mapper and reused for every patient it maps, so no mapper is created
       * per card.
       */
      final GetMedicalCardsQuery.Profile.Mapper profileFieldMapper = new GetMedicalCardsQuery.Profile.Mapper();

      @Override
      public Patient map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        int id = reader.readInt($responseFields[1]);
        String email = reader.readString($responseFields[2]);
        String profileImage = reader.readString($responseFields[3]);
        String phoneNumber = reader.readString($responseFields[4]);
        // readObject runs the callback only when the JSON value is an object. For a null profile
        // it returns null without calling profileFieldMapper.
        Profile profile = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        // The constructor enforces the required fields; the nullable ones pass through.
        return new Patient(__typename, id, email, profileImage, phoneNumber, profile);
      }
    }
  }

  /**
   * Same shape as Patient, except that its profile is a Profile1. That means the DoctorProfile
   * fragment, with name, lastname and speciality, is tried instead of ClientProfile.
   */
  public static class Doctor {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profileImage", "profileImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String email;

    final String profileImage;

    final String phoneNumber;

    /**
     * Holds an AsDoctorProfile or an AsProfile, or null when no profile object came back.
     */
    final Profile1 profile;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Doctor(String __typename, int id, String email, String profileImage, String phoneNumber,
        Profile1 profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.email = Utils.checkNotNull(email, "email == null");
      this.profileImage = profileImage;
      this.phoneNumber = phoneNumber;
      this.profile = profile;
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

    public String profileImage() {
      return this.profileImage;
    }

    public String phoneNumber() {
      return this.phoneNumber;
    }

    public Profile1 profile() {
      return this.profile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], email);
          writer.writeString($responseFields[3], profileImage);
          writer.writeString($responseFields[4], phoneNumber);
          // Same null guard as in Patient, because profile is optional here too.
          writer.writeObject($responseFields[5], profile != null ? profile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Doctor{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "email=" + email + ", "
          + "profileImage=" + profileImage + ", "
          + "phoneNumber=" + phoneNumber + ", "
          + "profile=" + profile
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Doctor) {
        Doctor that = (Doctor) o;
        // Same field-by-field rule as Patient.equals. profile compares through Profile1
        // implementations, so a doctor profile never equals a fallback profile.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.email.equals(that.email)
         && ((this.profileImage == null) ? (that.profileImage == null) : this.profileImage.equals(that.profileImage))
         && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber))
         && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile));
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
        h ^= (profileImage == null) ? 0 : profileImage.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        h *= 1000003;
        // A null profile contributes 0. Otherwise the nested hash is used, and it is itself
        // cached.
        h ^= (profile == null) ? 0 : profile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Doctor> {
      /**
       * Held once by this mapper and reused for every doctor it maps.
       */
      final GetMedicalCardsQuery.Profile1.Mapper profile1FieldMapper = new GetMedicalCardsQuery.Profile1.Mapper();

      @Override
      public Doctor map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        int id = reader.readInt($responseFields[1]);
        String email = reader.readString($responseFields[2]);
        String profileImage = reader.readString($responseFields[3]);
        String phoneNumber = reader.readString($responseFields[4]);
        // Delegates to the Profile1 mapper, which picks the doctor fragment or the fallback class.
        Profile1 profile = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Profile1>() {
          @Override
          public Profile1 read(ResponseReader reader) {
            return profile1FieldMapper.map(reader);
          }
        });
        return new Doctor(__typename, id, email, profileImage, phoneNumber, profile);
      }
    }
  }

  /**
   * Doctor-side counterpart of Profile. It resolves to AsDoctorProfile when __typename is
   * DoctorProfile, and otherwise to the shared AsProfile fallback.
   */
  public interface Profile1 {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<Profile1> {
      /**
       * Carries only the DoctorProfile type condition used by readFragment below.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {
        "DoctorProfile"
        })))        };

      final GetMedicalCardsQuery.AsDoctorProfile.Mapper asDoctorProfileFieldMapper = new GetMedicalCardsQuery.AsDoctorProfile.Mapper();

      /**
       * The name ends in Profile1, but it builds AsProfile, which implements Profile1 and so fits
       * this mapper's return type.
       */
      final GetMedicalCardsQuery.AsProfile.Mapper asProfile1FieldMapper = new GetMedicalCardsQuery.AsProfile.Mapper();

      @Override
      public Profile1 map(ResponseReader reader) {
        // Yields null when __typename is not DoctorProfile. In that case the fallback below reads
        // the same object again.
        final AsDoctorProfile asDoctorProfile = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsDoctorProfile>() {
          @Override
          public AsDoctorProfile read(ResponseReader reader) {
            return asDoctorProfileFieldMapper.map(reader);
          }
        });
        if (asDoctorProfile != null) {
          return asDoctorProfile;
        }
        // For a non-doctor typename, only the typename survives; name, lastname and speciality are
        // not read.
        return asProfile1FieldMapper.map(reader);
      }
    }
  }

  /**
   * Profile whose typename is DoctorProfile. name and lastname are required, but speciality is
   * optional, so a doctor profile may arrive without one.
   */
  public static class AsDoctorProfile implements Profile1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastname", "lastname", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("speciality", "speciality", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String lastname;

    /**
     * Nested object. It may be null, so it is guarded in marshal, equals and hashCode.
     */
    final Speciality speciality;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsDoctorProfile(String __typename, String name, String lastname, Speciality speciality) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.lastname = Utils.checkNotNull(lastname, "lastname == null");
      // Not checked, because the speciality field is marked optional.
      this.speciality = speciality;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String lastname() {
      return this.lastname;
    }

    public Speciality speciality() {
      return this.speciality;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], lastname);
          // A null speciality is passed to the writer as null instead of calling its marshaller.
          writer.writeObject($responseFields[3], speciality != null ? speciality.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsDoctorProfile{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "lastname=" + lastname + ", "
          + "speciality=" + speciality
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsDoctorProfile) {
        AsDoctorProfile that = (AsDoctorProfile) o;
        // The typename and the names must match exactly. speciality counts as equal when both are
        // null or when Speciality.equals holds.
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name)
         && this.lastname.equals(that.lastname)
         && ((this.speciality == null) ? (that.speciality == null) : this.speciality.equals(that.speciality));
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
        h ^= name.hashCode();
        h *= 1000003;
        h ^= lastname.hashCode();
        h *= 1000003;
        // Last step of the hash: a null speciality adds 0, and otherwise its own cached hash is
        // used.
        h ^= (speciality == null) ? 0 : speciality.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsDoctorProfile> {
      final GetMedicalCardsQuery.Speciality.Mapper specialityFieldMapper = new GetMedicalCardsQuery.Speciality.Mapper();

      @Override
      public AsDoctorProfile map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String name = reader.readString($responseFields[1]);
        String lastname = reader.readString($responseFields[2]);
        // Reads speciality as a nested object. A null value never reaches specialityFieldMapper.
        Speciality speciality = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Speciality>() {
          @Override
          public Speciality read(ResponseReader reader) {
            return specialityFieldMapper.map(reader);
          }
        });
        return new AsDoctorProfile(__typename, name, lastname, speciality);
      }
    }
  }

  /**
   * One entry of the result list. patient, doctor, symptoms and diagnosis are required;
   * recommendation, recipe and createdAt may be null.
   */
  public static class GetMedicalCard {
    /**
     * Nine entries, indexed 0 to 8 by both the marshaller and the mapper. Entry 8 is a custom
     * scalar of type DATETIME, so it goes through the scalar adapters instead of being read as a
     * plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("patient", "patient", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("doctor", "doctor", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("symptoms", "symptoms", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diagnosis", "diagnosis", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("recommendation", "recommendation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("recipe", "recipe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final Patient patient;

    final Doctor doctor;

    final String symptoms;

    final String diagnosis;

    final String recommendation;

    final String recipe;

    /**
     * Typed Object because its Java form depends on the adapter for DATETIME in the
     * ScalarTypeAdapters given to parse.
     */
    final Object createdAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Four reference fields are checked for null below. id is primitive, and the last three may be
     * null.
     */
    public GetMedicalCard(String __typename, int id, Patient patient, Doctor doctor, String symptoms,
        String diagnosis, String recommendation, String recipe, Object createdAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.patient = Utils.checkNotNull(patient, "patient == null");
      this.doctor = Utils.checkNotNull(doctor, "doctor == null");
      this.symptoms = Utils.checkNotNull(symptoms, "symptoms == null");
      this.diagnosis = Utils.checkNotNull(diagnosis, "diagnosis == null");
      this.recommendation = recommendation;
      this.recipe = recipe;
      this.createdAt = createdAt;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public Patient patient() {
      return this.patient;
    }

    public Doctor doctor() {
      return this.doctor;
    }

    public String symptoms() {
      return this.symptoms;
    }

    public String diagnosis() {
      return this.diagnosis;
    }

    public String recommendation() {
      return this.recommendation;
    }

    public String recipe() {
      return this.recipe;
    }

    public Object createdAt() {
      return this.createdAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          // No null checks are needed: the constructor already makes sure patient and doctor are
          // present.
          writer.writeObject($responseFields[2], patient.marshaller());
          writer.writeObject($responseFields[3], doctor.marshaller());
          writer.writeString($responseFields[4], symptoms);
          writer.writeString($responseFields[5], diagnosis);
          writer.writeString($responseFields[6], recommendation);
          writer.writeString($responseFields[7], recipe);
          // The cast is needed because the array is typed ResponseField, while writeCustom takes
          // the CustomTypeField that forCustomType created at index 8.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], createdAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetMedicalCard{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "patient=" + patient + ", "
          + "doctor=" + doctor + ", "
          + "symptoms=" + symptoms + ", "
          + "diagnosis=" + diagnosis + ", "
          + "recommendation=" + recommendation + ", "
          + "recipe=" + recipe + ", "
          + "createdAt=" + createdAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetMedicalCard) {
        GetMedicalCard that = (GetMedicalCard) o;
        // The required fields are compared directly. Each nullable field, including createdAt,
        // uses the null-safe form, so createdAt equality depends on the equals of whatever object
        // its adapter produced.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.patient.equals(that.patient)
         && this.doctor.equals(that.doctor)
         && this.symptoms.equals(that.symptoms)
         && this.diagnosis.equals(that.diagnosis)
         && ((this.recommendation == null) ? (that.recommendation == null) : this.recommendation.equals(that.recommendation))
         && ((this.recipe == null) ? (that.recipe == null) : this.recipe.equals(that.recipe))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt));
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
        // The nested hashes come from Patient and Doctor, which cache their own, so repeat calls
        // do little work.
        h ^= patient.hashCode();
        h *= 1000003;
        h ^= doctor.hashCode();
        h *= 1000003;
        h ^= symptoms.hashCode();
        h *= 1000003;
        h ^= diagnosis.hashCode();
        h *= 1000003;
        h ^= (recommendation == null) ? 0 : recommendation.hashCode();
        h *= 1000003;
        h ^= (recipe == null) ? 0 : recipe.hashCode();
        h *= 1000003;
        // createdAt contributes 0 when null and otherwise the hash of its adapter-produced object.
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetMedicalCard> {
      /**
       * These two mappers live as long as this mapper and serve every card in the list.
       */
      final GetMedicalCardsQuery.Patient.Mapper patientFieldMapper = new GetMedicalCardsQuery.Patient.Mapper();

      final GetMedicalCardsQuery.Doctor.Mapper doctorFieldMapper = new GetMedicalCardsQuery.Doctor.Mapper();

      @Override
      public GetMedicalCard map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        int id = reader.readInt($responseFields[1]);
        // Patient and doctor are each read as a nested object with its own sub-reader on that JSON
        // object. A missing patient or doctor reaches the constructor as null and fails its check.
        Patient patient = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Patient>() {
          @Override
          public Patient read(ResponseReader reader) {
            return patientFieldMapper.map(reader);
          }
        });
        Doctor doctor = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Doctor>() {
          @Override
          public Doctor read(ResponseReader reader) {
            return doctorFieldMapper.map(reader);
          }
        });
        String symptoms = reader.readString($responseFields[4]);
        String diagnosis = reader.readString($responseFields[5]);
        String recommendation = reader.readString($responseFields[6]);
        String recipe = reader.readString($responseFields[7]);
        // Same cast as in the marshaller. The adapter chosen for DATETIME decides the Java type of
        // the result.
        Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
        return new GetMedicalCard(__typename, id, patient, doctor, symptoms, diagnosis, recommendation, recipe, createdAt);
      }
    }
  }

  /**
   * The doctor's speciality. __typename, id and name are all required.
   */
  public static class Speciality {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Speciality(String __typename, int id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = Utils.checkNotNull(name, "name == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Speciality{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Speciality) {
        Speciality that = (Speciality) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.name.equals(that.name);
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
        // id is xored in directly, just as in Patient and Doctor.
        h ^= id;
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Speciality> {
      @Override
      public Speciality map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        int id = reader.readInt($responseFields[1]);
        String name = reader.readString($responseFields[2]);
        // All three values are passed on unchanged, and the constructor rejects a null typename or
        // name.
        return new Speciality(__typename, id, name);
      }
    }
  }

  /**
   * Root of the parsed reply. It holds the getMedicalCards list, which must be present but may be
   * empty.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's patientId argument to the query variable named id. kind
     * Variable marks it as a reference to that variable rather than a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getMedicalCards", "getMedicalCards", new UnmodifiableMapBuilder<String, Object>(1)
        .put("patientId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final List<GetMedicalCard> getMedicalCards;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the list itself is checked for null; its elements are not checked here.
     */
    public Data(List<GetMedicalCard> getMedicalCards) {
      this.getMedicalCards = Utils.checkNotNull(getMedicalCards, "getMedicalCards == null");
    }

    public List<GetMedicalCard> getMedicalCards() {
      return this.getMedicalCards;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Hands the list to writeList together with a callback that writes each element.
          writer.writeList($responseFields[0], getMedicalCards, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast restores the element type lost by the raw List in the ListWriter
              // signature. Each card then writes itself through its own marshaller.
              for (GetMedicalCard _item : (List<GetMedicalCard>) items) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getMedicalCards=" + getMedicalCards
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
        // List equality compares elements in order, so the same cards in a different order are not
        // equal.
        return this.getMedicalCards.equals(that.getMedicalCards);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // List.hashCode also depends on element order. For an empty list, whose hash is 1, h =
        // 1000003 ^ 1 = 1000002.
        h ^= getMedicalCards.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One card mapper for the whole list. It also holds the patient and doctor mappers, so every
       * element reuses them.
       */
      final GetMedicalCardsQuery.GetMedicalCard.Mapper getMedicalCardFieldMapper = new GetMedicalCardsQuery.GetMedicalCard.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each item is read as an object, and the shared card mapper builds a GetMedicalCard from
        // it.
        List<GetMedicalCard> getMedicalCards = reader.readList($responseFields[0], new ResponseReader.ListReader<GetMedicalCard>() {
          @Override
          public GetMedicalCard read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetMedicalCard>() {
              @Override
              public GetMedicalCard read(ResponseReader reader) {
                return getMedicalCardFieldMapper.map(reader);
              }
            });
          }
        });
        // Throws if the reader returned no list, because the constructor checks for null.
        return new Data(getMedicalCards);
      }
    }
  }

  /**
   * Holds the single id variable in two forms: the int, used when marshalling into the request
   * body, and a map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * transient, so Java serialization skips it. It is filled once in the constructor and never
     * changed afterwards.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int id;

    Variables(final int id) {
      this.id = id;
      // The int is boxed to an Integer for the map. The key id matches $id in QUERY_DOCUMENT.
      this.valueMap.put("id", id);
    }

    public int id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view: callers cannot put or remove entries, and the backing map does
      // not change after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same key and value that valueMap holds, so both forms describe the request
          // the same way.
          writer.writeInt("id", id);
        }
      };
    }
  }
}
