/*
 * Defines one GraphQL query that fetches the caller's subscriptions, with an optional boolean
 * variable, and turns the server's JSON reply into an immutable tree of Java value objects. A
 * caller goes through Builder, which passes an Input wrapper to the constructor. The constructor
 * fixes that wrapper inside Variables, and OperationRequestBodyComposer reads Variables' map and
 * marshaller when it builds the request body. On the way back, parse hands the bytes to
 * SimpleOperationResponseParser, which drives Data.Mapper. Each Mapper reads fields by index from
 * its class's $responseFields array and calls the nested Mappers for child objects. Each
 * marshaller walks the same array in the same order to write an object back out.
 */
package com.example;

import com.apollographql.apollo.api.Input;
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
import com.example.type.AccountRole;
import com.example.type.AccountStatus;
import com.example.type.AccountSubscriptionStatus;
import com.example.type.CustomType;
import com.example.type.SubscriptionAuthorizerType;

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
 * Query is parameterised with Data as both the raw and the wrapped result type, which is why
 * wrapData can return its argument unchanged. The only instance state is the Variables object
 * fixed in the constructor. After construction nothing changes, so one query object can be parsed
 * against any number of responses.
 */
public final class MySubscriptionsQuery implements Query<MySubscriptionsQuery.Data, MySubscriptionsQuery.Data, MySubscriptionsQuery.Variables> {
  /**
   * Opaque identifier returned by operationId(), which the request body composer can include.
   * Nothing in this class recomputes it when QUERY_DOCUMENT is edited, so the two have to be kept
   * in step by hand.
   */
  public static final String OPERATION_ID = "e568abd41d5abf218175c6bf7fef10d70193efd3cd56e5e0e6bbfd5c634cb2db";
  
  /**
   * Minified once, during class initialisation, so every queryDocument() call returns the same
   * compact string. The mappers read only what the $responseFields arrays name, so any selection
   * changed here needs the matching array, constructor, marshaller and Mapper changed too. The
   * selection under mySubscriptions lists account twice. GraphQL merges repeated selections of one
   * field, which is why Account carries the union of both field sets.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query mySubscriptions($current: Boolean) {\n"
        + "  mySubscriptions(current: $current) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    account {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    tier {\n"
        + "      __typename\n"
        + "      id\n"
        + "      tierId\n"
        + "      name\n"
        + "      description\n"
        + "      rawName {\n"
        + "        __typename\n"
        + "        sq\n"
        + "        en\n"
        + "        mk\n"
        + "      }\n"
        + "      rawDescription {\n"
        + "        __typename\n"
        + "        sq\n"
        + "        en\n"
        + "        mk\n"
        + "      }\n"
        + "      color\n"
        + "      activeDays\n"
        + "      eventsPerMonth\n"
        + "      pricePerYear\n"
        + "      isPublic\n"
        + "      isDefaultForNorrivoClients\n"
        + "      benefits {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        description\n"
        + "        image {\n"
        + "          __typename\n"
        + "          id\n"
        + "          url\n"
        + "          contentType\n"
        + "        }\n"
        + "        externalURL\n"
        + "      }\n"
        + "    }\n"
        + "    startDate\n"
        + "    expirationDate\n"
        + "    isActive\n"
        + "    authorization {\n"
        + "      __typename\n"
        + "      ... on InsurancePolicyHolderSubscriptionAuthorization {\n"
        + "        type\n"
        + "        insurancePolicy {\n"
        + "          __typename\n"
        + "          id\n"
        + "          name\n"
        + "        }\n"
        + "        insurancePolicySerialNumber\n"
        + "        tier {\n"
        + "          __typename\n"
        + "          id\n"
        + "          name\n"
        + "          activeDays\n"
        + "          eventsPerMonth\n"
        + "          pricePerYear\n"
        + "          isPublic\n"
        + "          isDefaultForNorrivoClients\n"
        + "        }\n"
        + "        createdAt\n"
        + "        subscription {\n"
        + "          __typename\n"
        + "          id\n"
        + "          account {\n"
        + "            __typename\n"
        + "            id\n"
        + "            email\n"
        + "            accountStatus\n"
        + "            subscriptionStatus\n"
        + "            profileImage\n"
        + "          }\n"
        + "          startDate\n"
        + "          expirationDate\n"
        + "          isActive\n"
        + "          remainingDays\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    account {\n"
        + "      __typename\n"
        + "      id\n"
        + "      email\n"
        + "      accountStatus\n"
        + "      subscriptionStatus\n"
        + "      createdAt\n"
        + "      profileImage\n"
        + "      role\n"
        + "    }\n"
        + "    remainingDays\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance, returned by name() on every call. Its name matches the
   * operation name written at the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "mySubscriptions";
    }
  };

  private final MySubscriptionsQuery.Variables variables;

  /**
   * Rejects a null wrapper but accepts both Input.absent() and a defined Input that holds null.
   * Variables treats these two differently: only a defined input reaches the value map and the
   * marshaller.
   */
  public MySubscriptionsQuery(@NotNull Input<Boolean> current) {
    Utils.checkNotNull(current, "current == null");
    variables = new MySubscriptionsQuery.Variables(current);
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
  public MySubscriptionsQuery.Data wrapData(MySubscriptionsQuery.Data data) {
    // Identity, because Data is both the parsed data type and the wrapped type.
    return data;
  }

  @Override
  public MySubscriptionsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<MySubscriptionsQuery.Data> responseFieldMapper() {
    // Returns a new Data.Mapper on every call. Each Mapper creates its child Mappers in field
    // initialisers, so this allocates the whole mapper tree for the query.
    return new MySubscriptionsQuery.Data.Mapper();
  }

  public static Builder builder() {
    // The Builder starts with current absent, so calling build() straight away yields a query
    // whose request carries no current variable at all.
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<MySubscriptionsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The main parse path; the other three overloads end up here. The adapters passed in decide
    // how the DATETIME and DATE custom fields are decoded into the Object-typed fields of the
    // nested classes.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<MySubscriptionsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so the ByteString form can reuse the BufferedSource
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<MySubscriptionsQuery.Data> parse(final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so custom-scalar decoding depends on whatever that default
    // holds.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<MySubscriptionsQuery.Data> parse(final ByteString byteString) throws IOException {
    // Turns the bytes into a source and uses the default adapters, by chaining through the
    // ByteString overload.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed flags: automatic persisted queries off, document text included. The caller's adapters
    // serialise variables; here the only variable is a plain Boolean.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, with ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags unchanged to OperationRequestBodyComposer. The composer decides from them
    // whether the operation id, the document text, or both go into the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Account details
   */
  public static class Account1 {
    /**
     * Account as nested under an authorization's subscription. It has a smaller field set than
     * Account, with no createdAt and no role. The index order here is the contract that
     * marshaller() and Mapper.map() share: index 2 is email and index 5 is profileImage.
     * profileImage is the only entry with optional set to true, the fourth argument.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accountStatus", "accountStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subscriptionStatus", "subscriptionStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profileImage", "profileImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int id;

    @NotNull
    final String email;

    @NotNull
    final AccountStatus accountStatus;

    @NotNull
    final AccountSubscriptionStatus subscriptionStatus;

    /**
     * The one nullable reference field here, which is why equals and hashCode guard it with
     * explicit null checks.
     */
    @Nullable
    final String profileImage;

    /**
     * Lazily filled cache for toString. It is volatile so a value stored by one thread is seen by
     * others. Two threads that race may both build the string, but they produce equal results
     * because every field is final.
     */
    private volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true. A hash of 0 is a legitimate value,
     * so a separate flag marks it as computed instead of 0 meaning "not yet".
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Account1(@NotNull String __typename, int id, @NotNull String email,
        @NotNull AccountStatus accountStatus, @NotNull AccountSubscriptionStatus subscriptionStatus,
        @Nullable String profileImage) {
      // Every reference field except profileImage is checked for null. id is a primitive and needs
      // no check. A required value that comes back null from the Mapper fails here, with the given
      // message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.email = Utils.checkNotNull(email, "email == null");
      this.accountStatus = Utils.checkNotNull(accountStatus, "accountStatus == null");
      this.subscriptionStatus = Utils.checkNotNull(subscriptionStatus, "subscriptionStatus == null");
      this.profileImage = profileImage;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    @NotNull
    public String email() {
      return this.email;
    }

    @NotNull
    public AccountStatus accountStatus() {
      return this.accountStatus;
    }

    @NotNull
    public AccountSubscriptionStatus subscriptionStatus() {
      return this.subscriptionStatus;
    }

    @Nullable
    public String profileImage() {
      return this.profileImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(ResponseWriter writer) {
          // The writes follow $responseFields order. The two enums are written with rawValue(),
          // their string form, so reading the output back through Mapper gives safeValueOf the
          // same strings.
          writer.writeString($responseFields[0], Account1.this.__typename);
          writer.writeInt($responseFields[1], Account1.this.id);
          writer.writeString($responseFields[2], Account1.this.email);
          writer.writeString($responseFields[3], Account1.this.accountStatus.rawValue());
          writer.writeString($responseFields[4], Account1.this.subscriptionStatus.rawValue());
          writer.writeString($responseFields[5], Account1.this.profileImage);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and reused. Caching holds because every field is final and the
      // referenced values are strings or enums.
      if ($toString == null) {
        $toString = "Account1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "email=" + email + ", "
          + "accountStatus=" + accountStatus + ", "
          + "subscriptionStatus=" + subscriptionStatus + ", "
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
      if (o instanceof Account1) {
        Account1 that = (Account1) o;
        // Compares field by field, with a null-aware check for profileImage. Only another Account1
        // can be equal: an Account with the same id and email is a different class and fails the
        // instanceof test.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.email.equals(that.email)
         && this.accountStatus.equals(that.accountStatus)
         && this.subscriptionStatus.equals(that.subscriptionStatus)
         && ((this.profileImage == null) ? (that.profileImage == null) : this.profileImage.equals(that.profileImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts from 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in the field's hash. The first step gives 1 * 1000003 = 1000003, which is then
        // XORed with __typename's hash. int overflow wraps silently. A null profileImage
        // contributes 0, which matches equals treating two nulls as equal.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= accountStatus.hashCode();
        h *= 1000003;
        h ^= subscriptionStatus.hashCode();
        h *= 1000003;
        h ^= (profileImage == null) ? 0 : profileImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Account1> {
      @Override
      public Account1 map(ResponseReader reader) {
        // Reads the fields in array order. The two status fields arrive as strings and are
        // converted with safeValueOf. A null string becomes a null enum, which the constructor
        // then rejects, so a missing required status fails while the object is built.
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String email = reader.readString($responseFields[2]);
        final String accountStatusTmp = reader.readString($responseFields[3]);
        final AccountStatus accountStatus = accountStatusTmp != null ? AccountStatus.safeValueOf(accountStatusTmp) : null;
        final String subscriptionStatusTmp = reader.readString($responseFields[4]);
        final AccountSubscriptionStatus subscriptionStatus = subscriptionStatusTmp != null ? AccountSubscriptionStatus.safeValueOf(subscriptionStatusTmp) : null;
        final String profileImage = reader.readString($responseFields[5]);
        return new Account1(__typename, id, email, accountStatus, subscriptionStatus, profileImage);
      }
    }
  }

  /**
   * Subscription as seen from inside an authorization. It holds Account1 instead of Account and
   * has no tier or authorization of its own, so the object graph ends here instead of leading back
   * to another authorization.
   */
  public static class Subscription {
    /**
     * Index 2 is an object read through Account1.Mapper. Indices 3 and 4 are DATETIME custom
     * fields, whose Java type comes from the ScalarTypeAdapters used at parse time; that is why
     * startDate and expirationDate are typed Object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("account", "account", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("expirationDate", "expirationDate", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isActive", "isActive", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("remainingDays", "remainingDays", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int id;

    @NotNull
    final Account1 account;

    /**
     * The runtime class depends on the adapter registered for CustomType.DATETIME. equals and
     * hashCode rely on that class's own implementations.
     */
    @NotNull
    final Object startDate;

    @NotNull
    final Object expirationDate;

    final boolean isActive;

    /**
     * A plain int taken as delivered; nothing here computes it from the two dates.
     */
    final int remainingDays;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Subscription(@NotNull String __typename, int id, @NotNull Account1 account,
        @NotNull Object startDate, @NotNull Object expirationDate, boolean isActive,
        int remainingDays) {
      // Every reference field is checked for null, including both dates. isActive and
      // remainingDays are primitives and fall back to no default, so the Mapper has to supply
      // them.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.account = Utils.checkNotNull(account, "account == null");
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      this.expirationDate = Utils.checkNotNull(expirationDate, "expirationDate == null");
      this.isActive = isActive;
      this.remainingDays = remainingDays;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    @NotNull
    public Account1 account() {
      return this.account;
    }

    @NotNull
    public Object startDate() {
      return this.startDate;
    }

    @NotNull
    public Object expirationDate() {
      return this.expirationDate;
    }

    public boolean isActive() {
      return this.isActive;
    }

    public int remainingDays() {
      return this.remainingDays;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Subscription.this.__typename);
          writer.writeInt($responseFields[1], Subscription.this.id);
          // The nested account is written through Account1's own marshaller, so the writer
          // recurses through the same index-ordered scheme one level down.
          writer.writeObject($responseFields[2], Subscription.this.account.marshaller());
          // writeCustom takes a CustomTypeField. The cast succeeds because entry 3 was created
          // with forCustomType. Building that entry with another factory would make this line
          // throw ClassCastException at runtime.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], Subscription.this.startDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], Subscription.this.expirationDate);
          writer.writeBoolean($responseFields[5], Subscription.this.isActive);
          writer.writeInt($responseFields[6], Subscription.this.remainingDays);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Embeds account's toString, which Account1 caches on its own.
        $toString = "Subscription{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "account=" + account + ", "
          + "startDate=" + startDate + ", "
          + "expirationDate=" + expirationDate + ", "
          + "isActive=" + isActive + ", "
          + "remainingDays=" + remainingDays
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Subscription) {
        Subscription that = (Subscription) o;
        // account is compared with Account1.equals, so two subscriptions parsed separately but
        // with equal content are equal.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.account.equals(that.account)
         && this.startDate.equals(that.startDate)
         && this.expirationDate.equals(that.expirationDate)
         && this.isActive == that.isActive
         && this.remainingDays == that.remainingDays;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as the other classes. isActive contributes Boolean's hash,
      // 1231 for true and 1237 for false, not 0 or 1. id and remainingDays are XORed in as raw
      // ints.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= account.hashCode();
        h *= 1000003;
        h ^= startDate.hashCode();
        h *= 1000003;
        h ^= expirationDate.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isActive).hashCode();
        h *= 1000003;
        h ^= remainingDays;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Subscription> {
      /**
       * Created once per Subscription.Mapper and reused for every subscription it reads.
       */
      final Account1.Mapper account1FieldMapper = new Account1.Mapper();

      @Override
      public Subscription map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        // readObject passes the anonymous ObjectReader a reader scoped to the nested account
        // object, and that reader is handed to the shared Account1 mapper.
        final Account1 account = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Account1>() {
          @Override
          public Account1 read(ResponseReader reader) {
            return account1FieldMapper.map(reader);
          }
        });
        // The same cast requirement as in the marshaller applies; the value's type comes from the
        // adapters.
        final Object startDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Object expirationDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final boolean isActive = reader.readBoolean($responseFields[5]);
        final int remainingDays = reader.readInt($responseFields[6]);
        return new Subscription(__typename, id, account, startDate, expirationDate, isActive, remainingDays);
      }
    }
  }

  /**
   * Full tier attached directly to each subscription. It holds one RawName, one RawDescription and
   * a list of Benefit, alongside scalar counts, a price and two boolean flags.
   */
  public static class Tier {
    /**
     * Fourteen entries, none marked optional. benefits, at index 13, is a list field, so reading
     * and writing go through list callbacks instead of readObject and writeObject.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tierId", "tierId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("rawName", "rawName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("rawDescription", "rawDescription", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("color", "color", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("activeDays", "activeDays", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("eventsPerMonth", "eventsPerMonth", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pricePerYear", "pricePerYear", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPublic", "isPublic", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDefaultForNorrivoClients", "isDefaultForNorrivoClients", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("benefits", "benefits", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int id;

    @NotNull
    final String tierId;

    @NotNull
    final String name;

    @NotNull
    final String description;

    @NotNull
    final RawName rawName;

    @NotNull
    final RawDescription rawDescription;

    @NotNull
    final String color;

    final int activeDays;

    final int eventsPerMonth;

    final int pricePerYear;

    final boolean isPublic;

    final boolean isDefaultForNorrivoClients;

    /**
     * Kept by reference, not copied, by both the constructor and the accessor. The cached hashCode
     * and toString assume the list's contents stay as they were when first computed.
     */
    @NotNull
    final List<Benefit> benefits;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Tier(@NotNull String __typename, int id, @NotNull String tierId, @NotNull String name,
        @NotNull String description, @NotNull RawName rawName,
        @NotNull RawDescription rawDescription, @NotNull String color, int activeDays,
        int eventsPerMonth, int pricePerYear, boolean isPublic, boolean isDefaultForNorrivoClients,
        @NotNull List<Benefit> benefits) {
      // Checks every reference field, including both nested text objects and the list. An empty
      // benefits list passes, since only null is rejected.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.tierId = Utils.checkNotNull(tierId, "tierId == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.description = Utils.checkNotNull(description, "description == null");
      this.rawName = Utils.checkNotNull(rawName, "rawName == null");
      this.rawDescription = Utils.checkNotNull(rawDescription, "rawDescription == null");
      this.color = Utils.checkNotNull(color, "color == null");
      this.activeDays = activeDays;
      this.eventsPerMonth = eventsPerMonth;
      this.pricePerYear = pricePerYear;
      this.isPublic = isPublic;
      this.isDefaultForNorrivoClients = isDefaultForNorrivoClients;
      this.benefits = Utils.checkNotNull(benefits, "benefits == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    @NotNull
    public String tierId() {
      return this.tierId;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @NotNull
    public String description() {
      return this.description;
    }

    @NotNull
    public RawName rawName() {
      return this.rawName;
    }

    @NotNull
    public RawDescription rawDescription() {
      return this.rawDescription;
    }

    @NotNull
    public String color() {
      return this.color;
    }

    public int activeDays() {
      return this.activeDays;
    }

    public int eventsPerMonth() {
      return this.eventsPerMonth;
    }

    public int pricePerYear() {
      return this.pricePerYear;
    }

    public boolean isPublic() {
      return this.isPublic;
    }

    public boolean isDefaultForNorrivoClients() {
      return this.isDefaultForNorrivoClients;
    }

    @NotNull
    public List<Benefit> benefits() {
      return this.benefits;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(ResponseWriter writer) {
          // The writes follow the same indices as $responseFields. Indices 5 and 6 recurse into
          // the nested marshallers, and index 13 goes through the list writer below.
          writer.writeString($responseFields[0], Tier.this.__typename);
          writer.writeInt($responseFields[1], Tier.this.id);
          writer.writeString($responseFields[2], Tier.this.tierId);
          writer.writeString($responseFields[3], Tier.this.name);
          writer.writeString($responseFields[4], Tier.this.description);
          writer.writeObject($responseFields[5], Tier.this.rawName.marshaller());
          writer.writeObject($responseFields[6], Tier.this.rawDescription.marshaller());
          writer.writeString($responseFields[7], Tier.this.color);
          writer.writeInt($responseFields[8], Tier.this.activeDays);
          writer.writeInt($responseFields[9], Tier.this.eventsPerMonth);
          writer.writeInt($responseFields[10], Tier.this.pricePerYear);
          writer.writeBoolean($responseFields[11], Tier.this.isPublic);
          writer.writeBoolean($responseFields[12], Tier.this.isDefaultForNorrivoClients);
          // writeList hands the list back to this callback. Each Benefit is written through its
          // own marshaller, in list order.
          writer.writeList($responseFields[13], Tier.this.benefits, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // An unchecked cast from the raw List the writer passes in. It holds because the
              // list given to writeList is benefits itself, hence the @SuppressWarnings above.
              for (final Benefit item : (List<Benefit>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // List.toString calls each Benefit's toString, so building this string also builds and
        // caches theirs.
        $toString = "Tier{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "tierId=" + tierId + ", "
          + "name=" + name + ", "
          + "description=" + description + ", "
          + "rawName=" + rawName + ", "
          + "rawDescription=" + rawDescription + ", "
          + "color=" + color + ", "
          + "activeDays=" + activeDays + ", "
          + "eventsPerMonth=" + eventsPerMonth + ", "
          + "pricePerYear=" + pricePerYear + ", "
          + "isPublic=" + isPublic + ", "
          + "isDefaultForNorrivoClients=" + isDefaultForNorrivoClients + ", "
          + "benefits=" + benefits
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Tier) {
        Tier that = (Tier) o;
        // benefits is compared with List.equals, which requires the same size and equal elements
        // in the same order. Two tiers whose benefits differ only in order are unequal.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.tierId.equals(that.tierId)
         && this.name.equals(that.name)
         && this.description.equals(that.description)
         && this.rawName.equals(that.rawName)
         && this.rawDescription.equals(that.rawDescription)
         && this.color.equals(that.color)
         && this.activeDays == that.activeDays
         && this.eventsPerMonth == that.eventsPerMonth
         && this.pricePerYear == that.pricePerYear
         && this.isPublic == that.isPublic
         && this.isDefaultForNorrivoClients == that.isDefaultForNorrivoClients
         && this.benefits.equals(that.benefits);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // benefits contributes List.hashCode, which depends on element order. An empty list
        // contributes 1.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= tierId.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= rawName.hashCode();
        h *= 1000003;
        h ^= rawDescription.hashCode();
        h *= 1000003;
        h ^= color.hashCode();
        h *= 1000003;
        h ^= activeDays;
        h *= 1000003;
        h ^= eventsPerMonth;
        h *= 1000003;
        h ^= pricePerYear;
        h *= 1000003;
        h ^= Boolean.valueOf(isPublic).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isDefaultForNorrivoClients).hashCode();
        h *= 1000003;
        h ^= benefits.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Tier> {
      /**
       * The three child mappers are created together with this Mapper and reused for each tier it
       * reads.
       */
      final RawName.Mapper rawNameFieldMapper = new RawName.Mapper();

      final RawDescription.Mapper rawDescriptionFieldMapper = new RawDescription.Mapper();

      final Benefit.Mapper benefitFieldMapper = new Benefit.Mapper();

      @Override
      public Tier map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String tierId = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String description = reader.readString($responseFields[4]);
        final RawName rawName = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<RawName>() {
          @Override
          public RawName read(ResponseReader reader) {
            return rawNameFieldMapper.map(reader);
          }
        });
        final RawDescription rawDescription = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<RawDescription>() {
          @Override
          public RawDescription read(ResponseReader reader) {
            return rawDescriptionFieldMapper.map(reader);
          }
        });
        final String color = reader.readString($responseFields[7]);
        final int activeDays = reader.readInt($responseFields[8]);
        final int eventsPerMonth = reader.readInt($responseFields[9]);
        final int pricePerYear = reader.readInt($responseFields[10]);
        final boolean isPublic = reader.readBoolean($responseFields[11]);
        final boolean isDefaultForNorrivoClients = reader.readBoolean($responseFields[12]);
        // readList calls read() once per element. Each element is an object, so the item reader
        // opens another ObjectReader that delegates to benefitFieldMapper; the resulting list
        // keeps response order.
        final List<Benefit> benefits = reader.readList($responseFields[13], new ResponseReader.ListReader<Benefit>() {
          @Override
          public Benefit read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Benefit>() {
              @Override
              public Benefit read(ResponseReader reader) {
                return benefitFieldMapper.map(reader);
              }
            });
          }
        });
        // Argument order must match the constructor's parameter order exactly. Several parameters
        // share the types int, boolean or String, so a swap would still compile.
        return new Tier(__typename, id, tierId, name, description, rawName, rawDescription, color, activeDays, eventsPerMonth, pricePerYear, isPublic, isDefaultForNorrivoClients, benefits);
      }
    }
  }

  /**
   * Minimal policy reference with three fields, all required; it is nested in the insurance-holder
   * authorization.
   */
  public static class InsurancePolicy {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int id;

    @NotNull
    final String name;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public InsurancePolicy(@NotNull String __typename, int id, @NotNull String name) {
      // __typename and name must be non-null; id is a primitive.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = Utils.checkNotNull(name, "name == null");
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], InsurancePolicy.this.__typename);
          writer.writeInt($responseFields[1], InsurancePolicy.this.id);
          writer.writeString($responseFields[2], InsurancePolicy.this.name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InsurancePolicy{"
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
      if (o instanceof InsurancePolicy) {
        InsurancePolicy that = (InsurancePolicy) o;
        // Equal only to another InsurancePolicy whose three fields match.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.name.equals(that.name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With three fields the hash takes three multiply-and-XOR rounds. Only the first product
        // is fixed: 1 * 1000003 = 1000003. Every later step depends on the field hashes.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<InsurancePolicy> {
      @Override
      public InsurancePolicy map(ResponseReader reader) {
        // Reads the three fields by index and builds the object; a null string fails in the
        // constructor.
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new InsurancePolicy(__typename, id, name);
      }
    }
  }

  /**
   * Image belonging to a Benefit. The Benefit holds it as nullable, but when present all four of
   * its fields are required.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contentType", "contentType", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int id;

    @NotNull
    final String url;

    @NotNull
    final String contentType;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Image(@NotNull String __typename, int id, @NotNull String url,
        @NotNull String contentType) {
      // url and contentType are both checked for null, so a present image must carry both.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Image.this.__typename);
          writer.writeInt($responseFields[1], Image.this.id);
          writer.writeString($responseFields[2], Image.this.url);
          writer.writeString($responseFields[3], Image.this.contentType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof Image) {
        Image that = (Image) o;
        // Compares all four fields with plain equals, since none may be null.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.url.equals(that.url)
         && this.contentType.equals(that.contentType);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Four rounds of multiply-and-XOR, in the order __typename, id, url, contentType.
        // Reordering the rounds changes the hash without changing equality.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= contentType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        // Reads the fields by index; called from Benefit.Mapper only when an image object is
        // present.
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final String contentType = reader.readString($responseFields[3]);
        return new Image(__typename, id, url, contentType);
      }
    }
  }

  /**
   * Holds __typename and three required strings, sq, en and mk. It has the same shape as RawName,
   * but the two are distinct classes, so a RawDescription never equals a RawName with identical
   * strings.
   */
  public static class RawDescription {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sq", "sq", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("en", "en", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mk", "mk", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String sq;

    @NotNull
    final String en;

    @NotNull
    final String mk;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RawDescription(@NotNull String __typename, @NotNull String sq, @NotNull String en,
        @NotNull String mk) {
      // All four strings must be non-null; there is no optional entry in $responseFields.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sq = Utils.checkNotNull(sq, "sq == null");
      this.en = Utils.checkNotNull(en, "en == null");
      this.mk = Utils.checkNotNull(mk, "mk == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String sq() {
      return this.sq;
    }

    @NotNull
    public String en() {
      return this.en;
    }

    @NotNull
    public String mk() {
      return this.mk;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], RawDescription.this.__typename);
          writer.writeString($responseFields[1], RawDescription.this.sq);
          writer.writeString($responseFields[2], RawDescription.this.en);
          writer.writeString($responseFields[3], RawDescription.this.mk);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RawDescription{"
          + "__typename=" + __typename + ", "
          + "sq=" + sq + ", "
          + "en=" + en + ", "
          + "mk=" + mk
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RawDescription) {
        RawDescription that = (RawDescription) o;
        // Equal only when all three text strings and __typename match exactly, with case counting.
        return this.__typename.equals(that.__typename)
         && this.sq.equals(that.sq)
         && this.en.equals(that.en)
         && this.mk.equals(that.mk);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash mixes __typename, sq, en and mk in that order. Swapping two of the text values
        // yields a different hash, which fits equals, since it compares position by position.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= sq.hashCode();
        h *= 1000003;
        h ^= en.hashCode();
        h *= 1000003;
        h ^= mk.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RawDescription> {
      @Override
      public RawDescription map(ResponseReader reader) {
        // Reads the four strings by index, in the order the constructor expects them.
        final String __typename = reader.readString($responseFields[0]);
        final String sq = reader.readString($responseFields[1]);
        final String en = reader.readString($responseFields[2]);
        final String mk = reader.readString($responseFields[3]);
        return new RawDescription(__typename, sq, en, mk);
      }
    }
  }

  /**
   * Fallback Authorization, used when the response object does not match the
   * insurance-policy-holder type condition. The query selects no other fields for other types, so
   * this variant carries only __typename.
   */
  public static class AsSubscriptionAuthorization implements Authorization {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsSubscriptionAuthorization(@NotNull String __typename) {
      // __typename is the only field, and it must be non-null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(ResponseWriter writer) {
          // Writes __typename alone, so a fallback authorization written back contains no fields
          // beyond its type name.
          writer.writeString($responseFields[0], AsSubscriptionAuthorization.this.__typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsSubscriptionAuthorization{"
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
      if (o instanceof AsSubscriptionAuthorization) {
        AsSubscriptionAuthorization that = (AsSubscriptionAuthorization) o;
        // Two fallbacks are equal exactly when their __typename strings match.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // A single round: (1 * 1000003) XOR the hash of __typename.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsSubscriptionAuthorization> {
      @Override
      public AsSubscriptionAuthorization map(ResponseReader reader) {
        // Reads __typename only. Authorization.Mapper calls this after the fragment read has
        // returned null.
        final String __typename = reader.readString($responseFields[0]);
        return new AsSubscriptionAuthorization(__typename);
      }
    }
  }

  /**
   * The Authorization variant that matches the inline fragment in QUERY_DOCUMENT. It is built only
   * when the response's __typename satisfies the type condition checked in Authorization.Mapper.
   * It nests a policy, the reduced Tier1, and a Subscription, which in turn nests Account1.
   */
  public static class AsInsurancePolicyHolderSubscriptionAuthorization implements Authorization {
    /**
     * Seven entries. Index 1, type, is a string decoded into SubscriptionAuthorizerType. Index 5,
     * createdAt, is a DATETIME custom field. Indices 2, 4 and 6 are nested objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("insurancePolicy", "insurancePolicy", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("insurancePolicySerialNumber", "insurancePolicySerialNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("tier", "tier", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("subscription", "subscription", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final SubscriptionAuthorizerType type;

    @NotNull
    final InsurancePolicy insurancePolicy;

    @NotNull
    final String insurancePolicySerialNumber;

    @NotNull
    final Tier1 tier;

    /**
     * Typed Object for the same reason as the other DATETIME fields: the adapter chosen at parse
     * time decides its class.
     */
    @NotNull
    final Object createdAt;

    @NotNull
    final Subscription subscription;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsInsurancePolicyHolderSubscriptionAuthorization(@NotNull String __typename,
        @NotNull SubscriptionAuthorizerType type, @NotNull InsurancePolicy insurancePolicy,
        @NotNull String insurancePolicySerialNumber, @NotNull Tier1 tier, @NotNull Object createdAt,
        @NotNull Subscription subscription) {
      // All seven fields are required. A null from any nested mapper, or from the enum conversion,
      // fails here with the field's name in the message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.insurancePolicy = Utils.checkNotNull(insurancePolicy, "insurancePolicy == null");
      this.insurancePolicySerialNumber = Utils.checkNotNull(insurancePolicySerialNumber, "insurancePolicySerialNumber == null");
      this.tier = Utils.checkNotNull(tier, "tier == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.subscription = Utils.checkNotNull(subscription, "subscription == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public SubscriptionAuthorizerType type() {
      return this.type;
    }

    @NotNull
    public InsurancePolicy insurancePolicy() {
      return this.insurancePolicy;
    }

    @NotNull
    public String insurancePolicySerialNumber() {
      return this.insurancePolicySerialNumber;
    }

    @NotNull
    public Tier1 tier() {
      return this.tier;
    }

    @NotNull
    public Object createdAt() {
      return this.createdAt;
    }

    @NotNull
    public Subscription subscription() {
      return this.subscription;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(ResponseWriter writer) {
          // type is written with rawValue(). createdAt goes through writeCustom, so the adapters
          // serialise it. The three nested objects recurse into their own marshallers.
          writer.writeString($responseFields[0], AsInsurancePolicyHolderSubscriptionAuthorization.this.__typename);
          writer.writeString($responseFields[1], AsInsurancePolicyHolderSubscriptionAuthorization.this.type.rawValue());
          writer.writeObject($responseFields[2], AsInsurancePolicyHolderSubscriptionAuthorization.this.insurancePolicy.marshaller());
          writer.writeString($responseFields[3], AsInsurancePolicyHolderSubscriptionAuthorization.this.insurancePolicySerialNumber);
          writer.writeObject($responseFields[4], AsInsurancePolicyHolderSubscriptionAuthorization.this.tier.marshaller());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], AsInsurancePolicyHolderSubscriptionAuthorization.this.createdAt);
          writer.writeObject($responseFields[6], AsInsurancePolicyHolderSubscriptionAuthorization.this.subscription.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsInsurancePolicyHolderSubscriptionAuthorization{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "insurancePolicy=" + insurancePolicy + ", "
          + "insurancePolicySerialNumber=" + insurancePolicySerialNumber + ", "
          + "tier=" + tier + ", "
          + "createdAt=" + createdAt + ", "
          + "subscription=" + subscription
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsInsurancePolicyHolderSubscriptionAuthorization) {
        AsInsurancePolicyHolderSubscriptionAuthorization that = (AsInsurancePolicyHolderSubscriptionAuthorization) o;
        // The nested objects compare with their own equals, so equality here is deep across the
        // policy, Tier1, Subscription and Account1.
        return this.__typename.equals(that.__typename)
         && this.type.equals(that.type)
         && this.insurancePolicy.equals(that.insurancePolicy)
         && this.insurancePolicySerialNumber.equals(that.insurancePolicySerialNumber)
         && this.tier.equals(that.tier)
         && this.createdAt.equals(that.createdAt)
         && this.subscription.equals(that.subscription);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Seven rounds. The nested objects feed in their memoised hashes, so the first call
        // computes the whole nested tree's hashes once.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= insurancePolicy.hashCode();
        h *= 1000003;
        h ^= insurancePolicySerialNumber.hashCode();
        h *= 1000003;
        h ^= tier.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= subscription.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsInsurancePolicyHolderSubscriptionAuthorization> {
      /**
       * One child mapper per nested object type, created with this Mapper and reused for every
       * read.
       */
      final InsurancePolicy.Mapper insurancePolicyFieldMapper = new InsurancePolicy.Mapper();

      final Tier1.Mapper tier1FieldMapper = new Tier1.Mapper();

      final Subscription.Mapper subscriptionFieldMapper = new Subscription.Mapper();

      @Override
      public AsInsurancePolicyHolderSubscriptionAuthorization map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String typeTmp = reader.readString($responseFields[1]);
        // A null type string yields a null enum, which the constructor rejects.
        final SubscriptionAuthorizerType type = typeTmp != null ? SubscriptionAuthorizerType.safeValueOf(typeTmp) : null;
        final InsurancePolicy insurancePolicy = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<InsurancePolicy>() {
          @Override
          public InsurancePolicy read(ResponseReader reader) {
            return insurancePolicyFieldMapper.map(reader);
          }
        });
        final String insurancePolicySerialNumber = reader.readString($responseFields[3]);
        final Tier1 tier = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Tier1>() {
          @Override
          public Tier1 read(ResponseReader reader) {
            return tier1FieldMapper.map(reader);
          }
        });
        // Same CustomTypeField cast rule as elsewhere: entry 5 was built with forCustomType.
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final Subscription subscription = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Subscription>() {
          @Override
          public Subscription read(ResponseReader reader) {
            return subscriptionFieldMapper.map(reader);
          }
        });
        // The order of the arguments follows the constructor's parameter list.
        return new AsInsurancePolicyHolderSubscriptionAuthorization(__typename, type, insurancePolicy, insurancePolicySerialNumber, tier, createdAt, subscription);
      }
    }
  }

  /**
   * Common type of the two authorization shapes. Code holding an Authorization needs instanceof to
   * reach the fields of the insurance-policy-holder variant.
   */
  public interface Authorization {
    @NotNull
    String __typename();

    /**
     * Declared here so MySubscription's marshaller can write either variant without knowing which
     * one it holds.
     */
    ResponseFieldMarshaller marshaller();

    public final class Mapper implements ResponseFieldMapper<Authorization> {
      /**
       * A single fragment field keyed on __typename. Its type condition names
       * InsurancePolicyHolderSubscriptionAuthorization, and readFragment checks the object's
       * __typename against that condition.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(new String[]{"InsurancePolicyHolderSubscriptionAuthorization"})
          })),
      };

      /**
       * Both variant mappers are created up front, because which one applies is known only once
       * the reader is inspected.
       */
      final AsInsurancePolicyHolderSubscriptionAuthorization.Mapper asInsurancePolicyHolderSubscriptionAuthorizationFieldMapper = new AsInsurancePolicyHolderSubscriptionAuthorization.Mapper();

      final AsSubscriptionAuthorization.Mapper asSubscriptionAuthorizationFieldMapper = new AsSubscriptionAuthorization.Mapper();

      @Override
      public Authorization map(ResponseReader reader) {
        // Tries the specific variant first. readFragment returns null when the type condition does
        // not match, and only then is the object read as the fallback. Swapping the two steps
        // would turn every authorization into the fallback.
        final AsInsurancePolicyHolderSubscriptionAuthorization asInsurancePolicyHolderSubscriptionAuthorization = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsInsurancePolicyHolderSubscriptionAuthorization>() {
          @Override
          public AsInsurancePolicyHolderSubscriptionAuthorization read(ResponseReader reader) {
            return asInsurancePolicyHolderSubscriptionAuthorizationFieldMapper.map(reader);
          }
        });
        if (asInsurancePolicyHolderSubscriptionAuthorization != null) {
          return asInsurancePolicyHolderSubscriptionAuthorization;
        }
        // Uses the same reader, so the fallback reads __typename from the object the fragment
        // check just inspected.
        return asSubscriptionAuthorizationFieldMapper.map(reader);
      }
    }
  }

  /**
   * A subscription
   */
  public static class MySubscription {
    /**
     * One element of the mySubscriptions list. There are nine fields. account, tier and
     * authorization, at indices 2, 3 and 7, are nested objects. startDate and expirationDate are
     * DATETIME custom fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("account", "account", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("tier", "tier", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("expirationDate", "expirationDate", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isActive", "isActive", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("authorization", "authorization", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("remainingDays", "remainingDays", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int id;

    /**
     * The fuller Account variant, with createdAt and role, produced by merging the two account
     * selections.
     */
    @NotNull
    final Account account;

    @NotNull
    final Tier tier;

    @NotNull
    final Object startDate;

    @NotNull
    final Object expirationDate;

    final boolean isActive;

    /**
     * Holds either Authorization implementation. equals and hashCode dispatch to whichever one is
     * present, so a fallback and a policy-holder variant never compare equal.
     */
    @NotNull
    final Authorization authorization;

    final int remainingDays;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public MySubscription(@NotNull String __typename, int id, @NotNull Account account,
        @NotNull Tier tier, @NotNull Object startDate, @NotNull Object expirationDate,
        boolean isActive, @NotNull Authorization authorization, int remainingDays) {
      // Checks all six reference fields. The authorization check also catches a mapper that
      // produced null for an object the schema marks as required.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.account = Utils.checkNotNull(account, "account == null");
      this.tier = Utils.checkNotNull(tier, "tier == null");
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      this.expirationDate = Utils.checkNotNull(expirationDate, "expirationDate == null");
      this.isActive = isActive;
      this.authorization = Utils.checkNotNull(authorization, "authorization == null");
      this.remainingDays = remainingDays;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    @NotNull
    public Account account() {
      return this.account;
    }

    @NotNull
    public Tier tier() {
      return this.tier;
    }

    @NotNull
    public Object startDate() {
      return this.startDate;
    }

    @NotNull
    public Object expirationDate() {
      return this.expirationDate;
    }

    public boolean isActive() {
      return this.isActive;
    }

    @NotNull
    public Authorization authorization() {
      return this.authorization;
    }

    public int remainingDays() {
      return this.remainingDays;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], MySubscription.this.__typename);
          writer.writeInt($responseFields[1], MySubscription.this.id);
          writer.writeObject($responseFields[2], MySubscription.this.account.marshaller());
          writer.writeObject($responseFields[3], MySubscription.this.tier.marshaller());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], MySubscription.this.startDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], MySubscription.this.expirationDate);
          writer.writeBoolean($responseFields[6], MySubscription.this.isActive);
          // Writes whichever variant is held. Each variant's marshaller writes only its own
          // fields, so the fallback emits __typename alone.
          writer.writeObject($responseFields[7], MySubscription.this.authorization.marshaller());
          writer.writeInt($responseFields[8], MySubscription.this.remainingDays);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MySubscription{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "account=" + account + ", "
          + "tier=" + tier + ", "
          + "startDate=" + startDate + ", "
          + "expirationDate=" + expirationDate + ", "
          + "isActive=" + isActive + ", "
          + "authorization=" + authorization + ", "
          + "remainingDays=" + remainingDays
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MySubscription) {
        MySubscription that = (MySubscription) o;
        // Compares deeply through Account, Tier and Authorization. Primitive fields are compared
        // with ==, and the custom dates with their own equals.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.account.equals(that.account)
         && this.tier.equals(that.tier)
         && this.startDate.equals(that.startDate)
         && this.expirationDate.equals(that.expirationDate)
         && this.isActive == that.isActive
         && this.authorization.equals(that.authorization)
         && this.remainingDays == that.remainingDays;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nine rounds. remainingDays and id are XORed in as raw ints, and isActive as Boolean's 1231
      // or 1237.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= account.hashCode();
        h *= 1000003;
        h ^= tier.hashCode();
        h *= 1000003;
        h ^= startDate.hashCode();
        h *= 1000003;
        h ^= expirationDate.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isActive).hashCode();
        h *= 1000003;
        h ^= authorization.hashCode();
        h *= 1000003;
        h ^= remainingDays;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MySubscription> {
      /**
       * The three child mappers, including the Authorization dispatcher, are created once per
       * MySubscription.Mapper and reused for every list element.
       */
      final Account.Mapper accountFieldMapper = new Account.Mapper();

      final Tier.Mapper tierFieldMapper = new Tier.Mapper();

      final Authorization.Mapper authorizationFieldMapper = new Authorization.Mapper();

      @Override
      public MySubscription map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final Account account = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Account>() {
          @Override
          public Account read(ResponseReader reader) {
            return accountFieldMapper.map(reader);
          }
        });
        final Tier tier = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Tier>() {
          @Override
          public Tier read(ResponseReader reader) {
            return tierFieldMapper.map(reader);
          }
        });
        final Object startDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Object expirationDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final boolean isActive = reader.readBoolean($responseFields[6]);
        // Delegates to Authorization.Mapper, which decides between the two variants for this
        // element alone, so one list can mix both kinds.
        final Authorization authorization = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Authorization>() {
          @Override
          public Authorization read(ResponseReader reader) {
            return authorizationFieldMapper.map(reader);
          }
        });
        final int remainingDays = reader.readInt($responseFields[8]);
        // Argument order matches the constructor: authorization comes before remainingDays, unlike
        // its position in the field list of Subscription.
        return new MySubscription(__typename, id, account, tier, startDate, expirationDate, isActive, authorization, remainingDays);
      }
    }
  }

  /**
   * Same layout as RawDescription, with __typename, sq, en and mk all required, but a separate
   * type reached through Tier.rawName.
   */
  public static class RawName {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sq", "sq", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("en", "en", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mk", "mk", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String sq;

    @NotNull
    final String en;

    @NotNull
    final String mk;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RawName(@NotNull String __typename, @NotNull String sq, @NotNull String en,
        @NotNull String mk) {
      // All four strings must be non-null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sq = Utils.checkNotNull(sq, "sq == null");
      this.en = Utils.checkNotNull(en, "en == null");
      this.mk = Utils.checkNotNull(mk, "mk == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String sq() {
      return this.sq;
    }

    @NotNull
    public String en() {
      return this.en;
    }

    @NotNull
    public String mk() {
      return this.mk;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], RawName.this.__typename);
          writer.writeString($responseFields[1], RawName.this.sq);
          writer.writeString($responseFields[2], RawName.this.en);
          writer.writeString($responseFields[3], RawName.this.mk);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RawName{"
          + "__typename=" + __typename + ", "
          + "sq=" + sq + ", "
          + "en=" + en + ", "
          + "mk=" + mk
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RawName) {
        RawName that = (RawName) o;
        // Compares position by position, so sq of one object is compared only with sq of the
        // other.
        return this.__typename.equals(that.__typename)
         && this.sq.equals(that.sq)
         && this.en.equals(that.en)
         && this.mk.equals(that.mk);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash mixes the four strings in declaration order, as RawDescription does. A RawName
        // and a RawDescription with the same strings can therefore share a hash while still being
        // unequal.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= sq.hashCode();
        h *= 1000003;
        h ^= en.hashCode();
        h *= 1000003;
        h ^= mk.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RawName> {
      @Override
      public RawName map(ResponseReader reader) {
        // Reads the four strings by index and builds the object.
        final String __typename = reader.readString($responseFields[0]);
        final String sq = reader.readString($responseFields[1]);
        final String en = reader.readString($responseFields[2]);
        final String mk = reader.readString($responseFields[3]);
        return new RawName(__typename, sq, en, mk);
      }
    }
  }

  /**
   * Element of Tier.benefits. image, at index 4, and externalURL, at index 5, are the two optional
   * entries; the rest are required.
   */
  public static class Benefit {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("externalURL", "externalURL", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int id;

    @NotNull
    final String title;

    @NotNull
    final String description;

    /**
     * Nullable nested object. When it is present, Image's own constructor enforces its four
     * required fields.
     */
    @Nullable
    final Image image;

    @Nullable
    final String externalURL;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Benefit(@NotNull String __typename, int id, @NotNull String title,
        @NotNull String description, @Nullable Image image, @Nullable String externalURL) {
      // Only __typename, title and description are checked. image and externalURL are stored as
      // given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = Utils.checkNotNull(title, "title == null");
      this.description = Utils.checkNotNull(description, "description == null");
      this.image = image;
      this.externalURL = externalURL;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    @NotNull
    public String description() {
      return this.description;
    }

    @Nullable
    public Image image() {
      return this.image;
    }

    @Nullable
    public String externalURL() {
      return this.externalURL;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Benefit.this.__typename);
          writer.writeInt($responseFields[1], Benefit.this.id);
          writer.writeString($responseFields[2], Benefit.this.title);
          writer.writeString($responseFields[3], Benefit.this.description);
          // A null image passes a null marshaller, so the field is written as null without calling
          // into an object that does not exist.
          writer.writeObject($responseFields[4], Benefit.this.image != null ? Benefit.this.image.marshaller() : null);
          writer.writeString($responseFields[5], Benefit.this.externalURL);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Benefit{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "image=" + image + ", "
          + "externalURL=" + externalURL
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Benefit) {
        Benefit that = (Benefit) o;
        // Null-aware comparison for both optional fields. Two benefits that both lack an image and
        // an external link can still be equal.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.title.equals(that.title)
         && this.description.equals(that.description)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.externalURL == null) ? (that.externalURL == null) : this.externalURL.equals(that.externalURL));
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
        h ^= title.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        // An absent image or externalURL contributes 0, which keeps hashCode consistent with the
        // null-aware equals.
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (externalURL == null) ? 0 : externalURL.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Benefit> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public Benefit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        // image may come back null for an absent object, and the constructor accepts that.
        final Image image = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        final String externalURL = reader.readString($responseFields[5]);
        return new Benefit(__typename, id, title, description, image, externalURL);
      }
    }
  }

  /**
   * Account as selected directly under mySubscriptions. It is the merge of both account selections
   * in QUERY_DOCUMENT, adding createdAt and role to the fields Account1 has.
   */
  public static class Account {
    /**
     * Eight entries. Index 5, createdAt, uses CustomType.DATE, whereas the other date fields in
     * this query use DATETIME. Index 6, profileImage, is the only optional entry.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accountStatus", "accountStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subscriptionStatus", "subscriptionStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profileImage", "profileImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int id;

    @NotNull
    final String email;

    @NotNull
    final AccountStatus accountStatus;

    @NotNull
    final AccountSubscriptionStatus subscriptionStatus;

    /**
     * A DATE custom type, decoded by whatever adapter the parse call supplies for DATE, so its
     * Java class can differ from that of the DATETIME fields.
     */
    @NotNull
    final Object createdAt;

    @Nullable
    final String profileImage;

    @NotNull
    final AccountRole role;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Account(@NotNull String __typename, int id, @NotNull String email,
        @NotNull AccountStatus accountStatus, @NotNull AccountSubscriptionStatus subscriptionStatus,
        @NotNull Object createdAt, @Nullable String profileImage, @NotNull AccountRole role) {
      // Every reference field except profileImage is checked, including role and createdAt.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.email = Utils.checkNotNull(email, "email == null");
      this.accountStatus = Utils.checkNotNull(accountStatus, "accountStatus == null");
      this.subscriptionStatus = Utils.checkNotNull(subscriptionStatus, "subscriptionStatus == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.profileImage = profileImage;
      this.role = Utils.checkNotNull(role, "role == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    @NotNull
    public String email() {
      return this.email;
    }

    @NotNull
    public AccountStatus accountStatus() {
      return this.accountStatus;
    }

    @NotNull
    public AccountSubscriptionStatus subscriptionStatus() {
      return this.subscriptionStatus;
    }

    @NotNull
    public Object createdAt() {
      return this.createdAt;
    }

    @Nullable
    public String profileImage() {
      return this.profileImage;
    }

    @NotNull
    public AccountRole role() {
      return this.role;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(ResponseWriter writer) {
          // Same order as $responseFields. The three enums go out through rawValue(), and
          // createdAt through writeCustom.
          writer.writeString($responseFields[0], Account.this.__typename);
          writer.writeInt($responseFields[1], Account.this.id);
          writer.writeString($responseFields[2], Account.this.email);
          writer.writeString($responseFields[3], Account.this.accountStatus.rawValue());
          writer.writeString($responseFields[4], Account.this.subscriptionStatus.rawValue());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], Account.this.createdAt);
          writer.writeString($responseFields[6], Account.this.profileImage);
          writer.writeString($responseFields[7], Account.this.role.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Account{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "email=" + email + ", "
          + "accountStatus=" + accountStatus + ", "
          + "subscriptionStatus=" + subscriptionStatus + ", "
          + "createdAt=" + createdAt + ", "
          + "profileImage=" + profileImage + ", "
          + "role=" + role
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Account) {
        Account that = (Account) o;
        // Like Account1.equals, plus createdAt and role. Account and Account1 never equal each
        // other, because each checks its own type.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.email.equals(that.email)
         && this.accountStatus.equals(that.accountStatus)
         && this.subscriptionStatus.equals(that.subscriptionStatus)
         && this.createdAt.equals(that.createdAt)
         && ((this.profileImage == null) ? (that.profileImage == null) : this.profileImage.equals(that.profileImage))
         && this.role.equals(that.role);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Eight rounds. profileImage contributes 0 when null, and role contributes its enum hash.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= accountStatus.hashCode();
        h *= 1000003;
        h ^= subscriptionStatus.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= (profileImage == null) ? 0 : profileImage.hashCode();
        h *= 1000003;
        h ^= role.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Account> {
      @Override
      public Account map(ResponseReader reader) {
        // Three string-to-enum conversions, each through safeValueOf. A null string for any of
        // them becomes null and is rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String email = reader.readString($responseFields[2]);
        final String accountStatusTmp = reader.readString($responseFields[3]);
        final AccountStatus accountStatus = accountStatusTmp != null ? AccountStatus.safeValueOf(accountStatusTmp) : null;
        final String subscriptionStatusTmp = reader.readString($responseFields[4]);
        final AccountSubscriptionStatus subscriptionStatus = subscriptionStatusTmp != null ? AccountSubscriptionStatus.safeValueOf(subscriptionStatusTmp) : null;
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String profileImage = reader.readString($responseFields[6]);
        final String roleTmp = reader.readString($responseFields[7]);
        final AccountRole role = roleTmp != null ? AccountRole.safeValueOf(roleTmp) : null;
        return new Account(__typename, id, email, accountStatus, subscriptionStatus, createdAt, profileImage, role);
      }
    }
  }

  /**
   * Reduced tier embedded in the insurance authorization. It has no tierId, description, rawName,
   * rawDescription, color or benefits, and it has no equality relation to Tier.
   */
  public static class Tier1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("activeDays", "activeDays", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("eventsPerMonth", "eventsPerMonth", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pricePerYear", "pricePerYear", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPublic", "isPublic", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDefaultForNorrivoClients", "isDefaultForNorrivoClients", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int id;

    @NotNull
    final String name;

    final int activeDays;

    final int eventsPerMonth;

    final int pricePerYear;

    final boolean isPublic;

    final boolean isDefaultForNorrivoClients;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Tier1(@NotNull String __typename, int id, @NotNull String name, int activeDays,
        int eventsPerMonth, int pricePerYear, boolean isPublic, boolean isDefaultForNorrivoClients) {
      // Only __typename and name are references, so those are the only null checks; the counts,
      // price and flags are primitives.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = Utils.checkNotNull(name, "name == null");
      this.activeDays = activeDays;
      this.eventsPerMonth = eventsPerMonth;
      this.pricePerYear = pricePerYear;
      this.isPublic = isPublic;
      this.isDefaultForNorrivoClients = isDefaultForNorrivoClients;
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

    public int activeDays() {
      return this.activeDays;
    }

    public int eventsPerMonth() {
      return this.eventsPerMonth;
    }

    public int pricePerYear() {
      return this.pricePerYear;
    }

    public boolean isPublic() {
      return this.isPublic;
    }

    public boolean isDefaultForNorrivoClients() {
      return this.isDefaultForNorrivoClients;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Tier1.this.__typename);
          writer.writeInt($responseFields[1], Tier1.this.id);
          writer.writeString($responseFields[2], Tier1.this.name);
          writer.writeInt($responseFields[3], Tier1.this.activeDays);
          writer.writeInt($responseFields[4], Tier1.this.eventsPerMonth);
          writer.writeInt($responseFields[5], Tier1.this.pricePerYear);
          writer.writeBoolean($responseFields[6], Tier1.this.isPublic);
          writer.writeBoolean($responseFields[7], Tier1.this.isDefaultForNorrivoClients);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tier1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "activeDays=" + activeDays + ", "
          + "eventsPerMonth=" + eventsPerMonth + ", "
          + "pricePerYear=" + pricePerYear + ", "
          + "isPublic=" + isPublic + ", "
          + "isDefaultForNorrivoClients=" + isDefaultForNorrivoClients
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Tier1) {
        Tier1 that = (Tier1) o;
        // The five numeric and boolean fields are compared with ==, and the two strings with
        // equals.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.name.equals(that.name)
         && this.activeDays == that.activeDays
         && this.eventsPerMonth == that.eventsPerMonth
         && this.pricePerYear == that.pricePerYear
         && this.isPublic == that.isPublic
         && this.isDefaultForNorrivoClients == that.isDefaultForNorrivoClients;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Eight rounds. The two flags contribute 1231 or 1237 each, so two tiers that differ only
        // in those flags still hash differently.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= activeDays;
        h *= 1000003;
        h ^= eventsPerMonth;
        h *= 1000003;
        h ^= pricePerYear;
        h *= 1000003;
        h ^= Boolean.valueOf(isPublic).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isDefaultForNorrivoClients).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Tier1> {
      @Override
      public Tier1 map(ResponseReader reader) {
        // Reads the eight fields by index, each in the position the constructor expects.
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final int activeDays = reader.readInt($responseFields[3]);
        final int eventsPerMonth = reader.readInt($responseFields[4]);
        final int pricePerYear = reader.readInt($responseFields[5]);
        final boolean isPublic = reader.readBoolean($responseFields[6]);
        final boolean isDefaultForNorrivoClients = reader.readBoolean($responseFields[7]);
        return new Tier1(__typename, id, name, activeDays, eventsPerMonth, pricePerYear, isPublic, isDefaultForNorrivoClients);
      }
    }
  }

  /**
   * Root of the response tree. Implementing Operation.Data lets the response parser return it
   * inside a Response.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map binds the field argument current to the query variable of the same name:
     * {current: {kind: Variable, variableName: current}}. The inner map has two entries and the
     * outer one a single entry, and both are unmodifiable once built.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("mySubscriptions", "mySubscriptions", new UnmodifiableMapBuilder<String, Object>(1)
      .put("current", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "current")
      .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final List<MySubscription> mySubscriptions;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@NotNull List<MySubscription> mySubscriptions) {
      // Only null is rejected; an empty list, meaning the caller has no subscriptions, is valid.
      this.mySubscriptions = Utils.checkNotNull(mySubscriptions, "mySubscriptions == null");
    }

    /**
     * Get user subscriptions
     */
    @NotNull
    public List<MySubscription> mySubscriptions() {
      // Returns the stored list itself, not a copy.
      return this.mySubscriptions;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each MySubscription in list order through its own marshaller, which in turn
          // recurses into account, tier and authorization.
          writer.writeList($responseFields[0], Data.this.mySubscriptions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final MySubscription item : (List<MySubscription>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Building this string runs every nested toString once; later calls return the cached
        // string.
        $toString = "Data{"
          + "mySubscriptions=" + mySubscriptions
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
        // List equality, so two results are equal only when they hold equal subscriptions in the
        // same order.
        return this.mySubscriptions.equals(that.mySubscriptions);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For an empty list: h = 1 * 1000003 = 1000003, then 1000003 XOR 1, the empty list's hash,
        // gives 1000002.
        int h = 1;
        h *= 1000003;
        h ^= mySubscriptions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The one child mapper for the list elements, reused for every element of the list.
       */
      final MySubscription.Mapper mySubscriptionFieldMapper = new MySubscription.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // read() runs once per list element and opens an object reader for each, which
        // MySubscription.Mapper fills.
        final List<MySubscription> mySubscriptions = reader.readList($responseFields[0], new ResponseReader.ListReader<MySubscription>() {
          @Override
          public MySubscription read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<MySubscription>() {
              @Override
              public MySubscription read(ResponseReader reader) {
                return mySubscriptionFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(mySubscriptions);
      }
    }
  }

  /**
   * Mutable helper. Each setter replaces current and returns this for chaining, and build() can be
   * called repeatedly, each time making a new query from the Input it holds then.
   */
  public static final class Builder {
    /**
     * Starts absent, so the variable is left out unless a setter is called.
     */
    private @NotNull Input<Boolean> current = Input.absent();

    Builder() {
    }

    public Builder current(@Nullable Boolean current) {
      // Input.fromNullable marks the value as defined even when it is null. current(null)
      // therefore sends an explicit null, unlike leaving current unset.
      this.current = Input.fromNullable(current);
      return this;
    }

    public Builder currentInput(@NotNull Input<Boolean> current) {
      // Stores the wrapper as given, so passing Input.absent() clears an earlier setting; a null
      // wrapper is rejected.
      this.current = Utils.checkNotNull(current, "current == null");
      return this;
    }

    public MySubscriptionsQuery build() {
      return new MySubscriptionsQuery(current);
    }
  }

  /**
   * Immutable holder of the query's single variable. The request body composer reads it through
   * valueMap() and marshaller().
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Input<Boolean> current;

    /**
     * transient keeps the map out of Java serialization. LinkedHashMap keeps insertion order,
     * which only matters for the one key it can hold.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<Boolean> current) {
      this.current = current;
      // Only a defined input enters the map. With Input.absent(), valueMap() is empty and the key
      // is left out entirely; a defined null maps current to null.
      if (current.defined) {
        this.valueMap.put("current", current.value);
      }
    }

    public @NotNull Input<Boolean> current() {
      return this.current;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the internal map, so callers cannot add or remove variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Repeats the constructor's test so the written variables agree with valueMap(): nothing
          // for an absent input, and writeBoolean with the value, possibly null, for a defined
          // one.
          if (current.defined) {
            writer.writeBoolean("current", current.value);
          }
        }
      };
    }
  }
}
