/*
 * Fetches one event by integer id through a GraphQL query and turns the JSON reply into an
 * immutable tree of value objects. A caller creates the query with the constructor or the Builder.
 * The library composes the request from QUERY_DOCUMENT, OPERATION_ID and Variables, and parse
 * hands the reply to SimpleOperationResponseParser, which drives Data.Mapper. Data.Mapper reads
 * getEvent through GetEvent.Mapper, which calls the Cover, Specialist and Participants mappers,
 * and Specialist's mapper chooses AsDoctorProfile or AsProfile through Profile.Mapper. Each model
 * class reads and writes its fields in the order of its own $responseFields array, and caches
 * toString and hashCode on first use.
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
import com.example.type.AccountStatus;
import com.example.type.CustomType;
import com.example.type.EVENT_PARTICIPATION_STATUS;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData returns its argument as is;
 * Variables carries the single id input.
 */
public final class GetEventQuery implements Query<GetEventQuery.Data, GetEventQuery.Data, GetEventQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); being a static constant, every instance of this
   * query reports the same value.
   */
  public static final String OPERATION_ID = "34045501caa6b0dd3262d8a93e9d122aee361273df213f074677f253cc6ae2b8";

  /**
   * Built once at class load: QueryDocumentMinifier compacts the readable multi-line text, and
   * queryDocument() and every request body share this one string. The selection set must stay in
   * step with the $responseFields arrays below, because the mappers read exactly those field names
   * from the reply. __typename is requested at every object level because each mapper reads it
   * first and each constructor rejects a null one.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getEvent($id: Int!) {\n"
        + "  getEvent(id: $id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    description\n"
        + "    cover {\n"
        + "      __typename\n"
        + "      url\n"
        + "      contentType\n"
        + "    }\n"
        + "    specialist {\n"
        + "      __typename\n"
        + "      id\n"
        + "      email\n"
        + "      accountStatus\n"
        + "      profileImage\n"
        + "      profile {\n"
        + "        __typename\n"
        + "        ... on DoctorProfile {\n"
        + "          id\n"
        + "          name\n"
        + "          lastname\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    roomName\n"
        + "    startDate\n"
        + "    endDate\n"
        + "    durationMinutes\n"
        + "    participants {\n"
        + "      __typename\n"
        + "      maxNumber\n"
        + "      currentCount\n"
        + "    }\n"
        + "    participationStatus\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous OperationName returning the same name as the query text; name() hands out this
   * shared instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getEvent";
    }
  };

  /**
   * Set once in the constructor and exposed by variables(); it holds the only input, the event id.
   */
  private final GetEventQuery.Variables variables;

  /**
   * Any int is accepted, including 0 or a negative number; nothing checks the range before the id
   * goes into the request.
   */
  public GetEventQuery(int id) {
    variables = new GetEventQuery.Variables(id);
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
  public GetEventQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetEventQuery.Data> responseFieldMapper() {
    // A new Data.Mapper on each call, carrying its own freshly created chain of child mappers.
    return new GetEventQuery.Data.Mapper();
  }

  public static Builder builder() {
    // The builder path yields the same object as the constructor; if id(...) is never called, the
    // query is built with id 0.
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetEventQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Main parse path: the library's parser reads JSON from source and uses responseFieldMapper()
    // and the given adapters to build Data; the three other overloads all end up here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetEventQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetEventQuery.Data> parse(BufferedSource source) throws IOException {
    // Without explicit adapters, custom scalars such as startDate and endDate are read with
    // ScalarTypeAdapters.DEFAULT only.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetEventQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults are autoPersistQueries false and withQueryDocument true, so the body carries the
    // full query text; the three-argument overload lets callers set both flags.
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
  public GetEventQuery.Data wrapData(GetEventQuery.Data data) {
    return data;
  }

  /**
   * Input variables of the query; valueMap and marshaller describe the same single id, so map
   * readers and the JSON writer see the same value.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map filled only in the constructor; being transient, it is left out of
     * Java serialization while the id field is not.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int id;

    Variables(int id) {
      this.id = id;
      // Autoboxed to Integer; the key "id" matches $id in QUERY_DOCUMENT and the variableName in
      // Data's getEvent argument map.
      this.valueMap.put("id", id);
    }

    public int id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map; an attempt to put or remove through it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Anonymous marshaller that captures this Variables' id and is used when the variables are
      // written out as JSON.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the id under the variable's name; for example, new GetEventQuery(42) produces
          // variables {"id": 42}.
          writer.writeInt("id", id);
        }
      };
    }
  }

  /**
   * build() copies the current id into a new GetEventQuery, so the same builder can later be set
   * to another id and built again.
   */
  public static final class Builder {
    /**
     * Primitive int, so it starts at 0 rather than null.
     */
    private int id;

    Builder() {
    }

    /**
     * Returns this so calls chain, as in GetEventQuery.builder().id(7).build().
     */
    public Builder id(int id) {
      this.id = id;
      return this;
    }

    public GetEventQuery build() {
      return new GetEventQuery(id);
    }
  }

  /**
   * Fallback Profile used when the reply's profile object does not meet the DoctorProfile type
   * condition; it keeps only __typename.
   */
  public static class AsProfile implements Profile {
    /**
     * A single non-optional string descriptor; the mapper reads index 0 and the marshaller writes
     * index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsProfile(String __typename) {
      // A null type name throws with the given message, so a profile object without __typename
      // cannot be mapped.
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
          // Writes back the same field the mapper read, keeping a parse-then-marshal round trip
          // symmetric.
          writer.writeString($responseFields[0], AsProfile.this.__typename);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily on first call and then cached; all fields are final, so the cached text
      // always matches the object. Two threads may both build it, but they produce the same
      // string.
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
      // Only another AsProfile can be equal; an AsDoctorProfile with the same __typename is a
      // different class and compares unequal.
      if (o instanceof AsProfile) {
        AsProfile that = (AsProfile) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set, and both fields are volatile, so a thread that
      // sees the flag true also sees the stored hash. Starting from h = 1, each field is folded in
      // by multiplying by 1000003 and XOR-ing in the field's hash. For __typename "A" (hash 65): 1
      // * 1000003 = 1000003, and 1000003 ^ 65 = 999938.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Per-instance caches for toString and hashCode; being transient they are not serialized,
     * start out null or false after deserialization and are recomputed on demand.
     */
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<AsProfile> {
      @Override
      public AsProfile map(ResponseReader reader) {
        // Reads the same descriptor, index 0, that the marshaller writes.
        final String __typename = reader.readString($responseFields[0]);
        return new AsProfile(__typename);
      }
    }
  }

  /**
   * Profile variant chosen when the reply's __typename is DoctorProfile; it carries the fields
   * selected by the inline fragment in the query.
   */
  public static class AsDoctorProfile implements Profile {
    /**
     * The mapper and marshaller address these fields by index 0 to 3, so inserting a descriptor
     * shifts every later index; all four are non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("lastname", "lastname", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String name;

    final String lastname;

    /**
     * id is a primitive and needs no check; each String argument must be non-null, or construction
     * throws.
     */
    public AsDoctorProfile(String __typename, int id, String name,
        String lastname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = Utils.checkNotNull(name, "name == null");
      this.lastname = Utils.checkNotNull(lastname, "lastname == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String lastname() {
      return this.lastname;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AsDoctorProfile.this.__typename);
          // Fields are written index by index in the same order as $responseFields.
          writer.writeInt($responseFields[1], AsDoctorProfile.this.id);
          writer.writeString($responseFields[2], AsDoctorProfile.this.name);
          writer.writeString($responseFields[3], AsDoctorProfile.this.lastname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsDoctorProfile{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof AsDoctorProfile) {
        AsDoctorProfile that = (AsDoctorProfile) o;
        // Compares every field, using == for the primitive id and equals for the strings; no null
        // branches are needed because the constructor rejects null strings.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.name.equals(that.name)
         && this.lastname.equals(that.lastname);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // The int id is XOR-ed in directly as its own hash value.
        h ^= this.id;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.lastname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<AsDoctorProfile> {
      @Override
      public AsDoctorProfile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String lastname = reader.readString($responseFields[3]);
        return new AsDoctorProfile(__typename, id, name, lastname);
      }
    }
  }

  /**
   * Cover image of an event; GetEvent allows the whole object to be null, but when present all
   * three strings must be non-null.
   */
  public static class Cover {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("contentType", "contentType", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    final String contentType;

    /**
     * A null in any argument throws, so a cover object without a url in the reply fails to map
     * here.
     */
    public Cover(String __typename, String url, String contentType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.contentType = Utils.checkNotNull(contentType, "contentType == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public String contentType() {
      return this.contentType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Cover.this.__typename);
          writer.writeString($responseFields[1], Cover.this.url);
          writer.writeString($responseFields[2], Cover.this.contentType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Cover{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "contentType=" + contentType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Field-by-field equality with no null guards, since the constructor forbids nulls.
      if (o instanceof Cover) {
        Cover that = (Cover) o;
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url)
         && this.contentType.equals(that.contentType);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= this.contentType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stateless; GetEvent.Mapper creates one instance and reuses it for every cover it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Cover> {
      @Override
      public Cover map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final String contentType = reader.readString($responseFields[2]);
        return new Cover(__typename, url, contentType);
      }
    }
  }

  /**
   * The event itself, the single object under Data.getEvent; Cover, Specialist and Participants
   * hang off it.
   */
  public static class GetEvent {
    /**
     * Twelve descriptors, indexed 0 to 11 by both the mapper and the marshaller. Only cover (4)
     * and participationStatus (11) have the optional flag set, and they are the only references
     * the constructor lets be null. startDate and endDate (7, 8) are custom DATETIME scalars, and
     * participationStatus travels as a string that is mapped to an enum.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("cover", "cover", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("specialist", "specialist", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("roomName", "roomName", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("endDate", "endDate", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("durationMinutes", "durationMinutes", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("participants", "participants", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("participationStatus", "participationStatus", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String title;

    final String description;

    final Cover cover;

    final Specialist specialist;

    final String roomName;

    /**
     * Typed as Object because the Java class of a DATETIME value depends on the adapters used when
     * parsing; equals and hashCode here rely on that class's own methods.
     */
    final Object startDate;

    final Object endDate;

    final int durationMinutes;

    final Participants participants;

    /**
     * Null when the reply has no participationStatus value.
     */
    final EVENT_PARTICIPATION_STATUS participationStatus;

    /**
     * Every reference argument is null-checked except cover and participationStatus, matching the
     * two optional descriptors; the ints id and durationMinutes are stored as given.
     */
    public GetEvent(String __typename, int id, String title,
        String description, Cover cover, Specialist specialist,
        String roomName, Object startDate, Object endDate,
        int durationMinutes, Participants participants,
        EVENT_PARTICIPATION_STATUS participationStatus) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = Utils.checkNotNull(title, "title == null");
      this.description = Utils.checkNotNull(description, "description == null");
      this.cover = cover;
      this.specialist = Utils.checkNotNull(specialist, "specialist == null");
      this.roomName = Utils.checkNotNull(roomName, "roomName == null");
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      this.endDate = Utils.checkNotNull(endDate, "endDate == null");
      this.durationMinutes = durationMinutes;
      this.participants = Utils.checkNotNull(participants, "participants == null");
      this.participationStatus = participationStatus;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String description() {
      return this.description;
    }

    public Cover cover() {
      return this.cover;
    }

    public Specialist specialist() {
      return this.specialist;
    }

    public String roomName() {
      return this.roomName;
    }

    public Object startDate() {
      return this.startDate;
    }

    public Object endDate() {
      return this.endDate;
    }

    public int durationMinutes() {
      return this.durationMinutes;
    }

    public Participants participants() {
      return this.participants;
    }

    public EVENT_PARTICIPATION_STATUS participationStatus() {
      return this.participationStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GetEvent.this.__typename);
          writer.writeInt($responseFields[1], GetEvent.this.id);
          writer.writeString($responseFields[2], GetEvent.this.title);
          writer.writeString($responseFields[3], GetEvent.this.description);
          // A null cover is written as an explicit null object instead of calling marshaller() on
          // it.
          writer.writeObject($responseFields[4], GetEvent.this.cover != null ? GetEvent.this.cover.marshaller() : null);
          writer.writeObject($responseFields[5], GetEvent.this.specialist.marshaller());
          writer.writeString($responseFields[6], GetEvent.this.roomName);
          // The cast is needed because the array is typed ResponseField, while writeCustom takes
          // the CustomTypeField that forCustomType created at indexes 7 and 8.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], GetEvent.this.startDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], GetEvent.this.endDate);
          writer.writeInt($responseFields[9], GetEvent.this.durationMinutes);
          writer.writeObject($responseFields[10], GetEvent.this.participants.marshaller());
          // The enum is written as its raw string through rawValue(), the same form the mapper
          // read it in; null stays null.
          writer.writeString($responseFields[11], GetEvent.this.participationStatus != null ? GetEvent.this.participationStatus.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nested objects are included through their own cached toString.
        $toString = "GetEvent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "cover=" + cover + ", "
          + "specialist=" + specialist + ", "
          + "roomName=" + roomName + ", "
          + "startDate=" + startDate + ", "
          + "endDate=" + endDate + ", "
          + "durationMinutes=" + durationMinutes + ", "
          + "participants=" + participants + ", "
          + "participationStatus=" + participationStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetEvent) {
        GetEvent that = (GetEvent) o;
        // Null-tolerant comparisons are used only for cover and participationStatus, the two
        // fields that may be null; every other reference is non-null by construction.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.title.equals(that.title)
         && this.description.equals(that.description)
         && (this.cover == null ? that.cover == null : this.cover.equals(that.cover))
         && this.specialist.equals(that.specialist)
         && this.roomName.equals(that.roomName)
         && this.startDate.equals(that.startDate)
         && this.endDate.equals(that.endDate)
         && this.durationMinutes == that.durationMinutes
         && this.participants.equals(that.participants)
         && (this.participationStatus == null ? that.participationStatus == null : this.participationStatus.equals(that.participationStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        // A null field contributes 0, so two events that both lack a cover still get matching
        // hashes, consistent with equals.
        h ^= (cover == null) ? 0 : cover.hashCode();
        h *= 1000003;
        h ^= this.specialist.hashCode();
        h *= 1000003;
        h ^= this.roomName.hashCode();
        h *= 1000003;
        h ^= this.startDate.hashCode();
        h *= 1000003;
        h ^= this.endDate.hashCode();
        h *= 1000003;
        h ^= this.durationMinutes;
        h *= 1000003;
        h ^= this.participants.hashCode();
        h *= 1000003;
        h ^= (participationStatus == null) ? 0 : participationStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<GetEvent> {
      /**
       * Child mappers are created once per GetEvent.Mapper and reused for each nested object read
       * through it.
       */
      final Cover.Mapper coverFieldMapper = new Cover.Mapper();

      final Specialist.Mapper specialistFieldMapper = new Specialist.Mapper();

      final Participants.Mapper participantsFieldMapper = new Participants.Mapper();

      @Override
      public GetEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        // readObject invokes the callback for a present object; a null cover is passed on to the
        // constructor, which accepts it.
        final Cover cover = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Cover>() {
          @Override
          public Cover read(ResponseReader reader) {
            return coverFieldMapper.map(reader);
          }
        });
        // Specialist is read the same way as cover, but a null result is rejected by the
        // constructor.
        final Specialist specialist = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Specialist>() {
          @Override
          public Specialist read(ResponseReader reader) {
            return specialistFieldMapper.map(reader);
          }
        });
        final String roomName = reader.readString($responseFields[6]);
        // Custom scalar read through whatever adapter is registered for CustomType.DATETIME; the
        // cast to Object only matches the declared field type.
        final Object startDate = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
        final Object endDate = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
        final int durationMinutes = reader.readInt($responseFields[9]);
        final Participants participants = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Participants>() {
          @Override
          public Participants read(ResponseReader reader) {
            return participantsFieldMapper.map(reader);
          }
        });
        // Read as a plain string first because the enum is converted by hand here; a missing value
        // skips the conversion and stays null.
        final String participationStatusStr = reader.readString($responseFields[11]);
        // safeValueOf turns the raw text into an EVENT_PARTICIPATION_STATUS value.
        final EVENT_PARTICIPATION_STATUS participationStatus = participationStatusStr != null ? EVENT_PARTICIPATION_STATUS.safeValueOf(participationStatusStr) : null;
        // Arguments follow the same order as $responseFields and the constructor's parameter list.
        return new GetEvent(__typename, id, title, description, cover, specialist, roomName, startDate, endDate, durationMinutes, participants, participationStatus);
      }
    }
  }

  /**
   * The specialist behind the event; profile is polymorphic through the Profile interface.
   */
  public static class Specialist {
    /**
     * Six descriptors: profileImage (4) and profile (5) are the optional ones, and accountStatus
     * (3) is read as a string and mapped to the AccountStatus enum.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("accountStatus", "accountStatus", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("profileImage", "profileImage", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String email;

    final AccountStatus accountStatus;

    final String profileImage;

    final Profile profile;

    public Specialist(String __typename, int id, String email,
        AccountStatus accountStatus, String profileImage,
        Profile profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.email = Utils.checkNotNull(email, "email == null");
      // The mapper passes null here when the reply has no accountStatus string, so such a reply
      // fails at this check.
      this.accountStatus = Utils.checkNotNull(accountStatus, "accountStatus == null");
      // profileImage and profile are stored as given, null included.
      this.profileImage = profileImage;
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

    public AccountStatus accountStatus() {
      return this.accountStatus;
    }

    public String profileImage() {
      return this.profileImage;
    }

    public Profile profile() {
      return this.profile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Specialist.this.__typename);
          writer.writeInt($responseFields[1], Specialist.this.id);
          writer.writeString($responseFields[2], Specialist.this.email);
          // The constructor guarantees accountStatus is non-null, so rawValue() is called without
          // a guard, unlike profile on the next line.
          writer.writeString($responseFields[3], Specialist.this.accountStatus.rawValue());
          writer.writeString($responseFields[4], Specialist.this.profileImage);
          // A null profile is written as null; otherwise the concrete variant's marshaller writes
          // its own fields.
          writer.writeObject($responseFields[5], Specialist.this.profile != null ? Specialist.this.profile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Specialist{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "email=" + email + ", "
          + "accountStatus=" + accountStatus + ", "
          + "profileImage=" + profileImage + ", "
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
      if (o instanceof Specialist) {
        Specialist that = (Specialist) o;
        // Profile equality goes through the variant's equals, so an AsDoctorProfile and an
        // AsProfile never match even when their type names are equal.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.email.equals(that.email)
         && this.accountStatus.equals(that.accountStatus)
         && (this.profileImage == null ? that.profileImage == null : this.profileImage.equals(that.profileImage))
         && (this.profile == null ? that.profile == null : this.profile.equals(that.profile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.email.hashCode();
        h *= 1000003;
        h ^= this.accountStatus.hashCode();
        h *= 1000003;
        h ^= (profileImage == null) ? 0 : profileImage.hashCode();
        h *= 1000003;
        h ^= (profile == null) ? 0 : profile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Specialist> {
      /**
       * One Profile.Mapper per Specialist.Mapper, reused for every profile it reads.
       */
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      @Override
      public Specialist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String email = reader.readString($responseFields[2]);
        final String accountStatusStr = reader.readString($responseFields[3]);
        // The enum conversion is skipped for a missing string, giving null, which the constructor
        // then rejects.
        final AccountStatus accountStatus = accountStatusStr != null ? AccountStatus.safeValueOf(accountStatusStr) : null;
        final String profileImage = reader.readString($responseFields[4]);
        final Profile profile = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        return new Specialist(__typename, id, email, accountStatus, profileImage, profile);
      }
    }
  }

  /**
   * Common view of the two profile variants: both expose __typename and a marshaller, so
   * Specialist can store and write either one without knowing which it holds.
   */
  public static interface Profile {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<Profile> {
      /**
       * A single fragment descriptor on __typename whose type condition lists DoctorProfile;
       * readFragment consults it to decide whether the DoctorProfile fields apply.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
          ResponseField.Condition.typeCondition(new String[]{"DoctorProfile"})
        ))
      };

      final AsDoctorProfile.Mapper asDoctorProfileFieldMapper = new AsDoctorProfile.Mapper();

      final AsProfile.Mapper asProfileFieldMapper = new AsProfile.Mapper();

      @Override
      public Profile map(ResponseReader reader) {
        // readFragment runs the callback and returns an AsDoctorProfile only when the object's
        // __typename meets the condition, and null otherwise. For example, "DoctorProfile" yields
        // an AsDoctorProfile with id, name and lastname, while any other type name yields null
        // here.
        final AsDoctorProfile asDoctorProfile = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsDoctorProfile>() {
          @Override
          public AsDoctorProfile read(ResponseReader reader) {
            return asDoctorProfileFieldMapper.map(reader);
          }
        });
        // The specific variant must be tried first, because AsProfile.Mapper reads only __typename
        // and would accept any object.
        if (asDoctorProfile != null) {
          return asDoctorProfile;
        }
        // Not a DoctorProfile: fall back to the bare profile
        return asProfileFieldMapper.map(reader);
      }
    }
  }

  /**
   * Root of the reply: one non-null getEvent object; Data.Mapper is what the query's
   * responseFieldMapper() returns.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map records that getEvent's id argument refers to the variable named id rather
     * than a literal, as {id: {kind: Variable, variableName: id}}; it names the same key that
     * Variables puts in its value map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getEvent", "getEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final GetEvent getEvent;

    public Data(GetEvent getEvent) {
      // A reply whose getEvent is null cannot form a Data; the check throws instead.
      this.getEvent = Utils.checkNotNull(getEvent, "getEvent == null");
    }

    public GetEvent getEvent() {
      return this.getEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Calls getEvent's marshaller with no null guard, because the constructor ensures
          // getEvent is present.
          writer.writeObject($responseFields[0], Data.this.getEvent.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getEvent=" + getEvent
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
        return this.getEvent.equals(that.getEvent);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.getEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Entry point for mapping the whole reply; it reads getEvent and delegates everything below to
     * GetEvent.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetEvent.Mapper getEventFieldMapper = new GetEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final GetEvent getEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetEvent>() {
          @Override
          public GetEvent read(ResponseReader reader) {
            return getEventFieldMapper.map(reader);
          }
        });
        return new Data(getEvent);
      }
    }
  }

  /**
   * Capacity figures of an event, held as plain ints.
   */
  public static class Participants {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("maxNumber", "maxNumber", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("currentCount", "currentCount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int maxNumber;

    final int currentCount;

    /**
     * Only __typename is checked; both ints are stored as read, negatives included.
     */
    public Participants(String __typename, int maxNumber, int currentCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.maxNumber = maxNumber;
      this.currentCount = currentCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public int maxNumber() {
      return this.maxNumber;
    }

    public int currentCount() {
      return this.currentCount;
    }

    /**
     * Writes the three fields in array order, mirroring Mapper.map.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Participants.this.__typename);
          writer.writeInt($responseFields[1], Participants.this.maxNumber);
          writer.writeInt($responseFields[2], Participants.this.currentCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Participants{"
          + "__typename=" + __typename + ", "
          + "maxNumber=" + maxNumber + ", "
          + "currentCount=" + currentCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Participants) {
        Participants that = (Participants) o;
        return this.__typename.equals(that.__typename)
         && this.maxNumber == that.maxNumber
         && this.currentCount == that.currentCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // After __typename, maxNumber and currentCount are folded in directly as ints; for maxNumber
      // 10 and currentCount 3 the steps are h = h * 1000003 ^ 10, then h = h * 1000003 ^ 3, with
      // int overflow simply wrapping.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.maxNumber;
        h *= 1000003;
        h ^= this.currentCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stateless; GetEvent.Mapper holds one instance and reuses it for each participants object.
     */
    public static final class Mapper implements ResponseFieldMapper<Participants> {
      @Override
      public Participants map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int maxNumber = reader.readInt($responseFields[1]);
        final int currentCount = reader.readInt($responseFields[2]);
        return new Participants(__typename, maxNumber, currentCount);
      }
    }
  }
}
