// Part of the stand-in backend: binds the app's SDL schema (from the class path) to the store with graphql-java.
package backend;

import backend.Model.*;
import backend.Store.Ctx;
import backend.Store.Fail;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.GraphqlErrorBuilder;
import graphql.execution.CoercedVariables;
import graphql.execution.DataFetcherExceptionHandler;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.execution.SubscriptionExecutionStrategy;
import graphql.language.InterfaceTypeDefinition;
import graphql.language.StringValue;
import graphql.language.UnionTypeDefinition;
import graphql.language.Value;
import graphql.schema.*;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;
import graphql.schema.idl.TypeRuntimeWiring;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.function.BiFunction;
import java.util.function.Function;

final class Api {
    private final Store st;
    private final GraphQL graphql;
    final GraphQLSchema schema;

    Api(Store st) {
        this.st = st;
        TypeDefinitionRegistry reg = new SchemaParser().parse(new InputStreamReader(
                Objects.requireNonNull(Api.class.getResourceAsStream("/schema.graphqls"), "schema.graphqls not on the class path"), StandardCharsets.UTF_8));
        RuntimeWiring.Builder w = RuntimeWiring.newRuntimeWiring()
                .scalar(scalar("Date", Api::dateOut, s -> LocalDate.parse(s.substring(0, 10))))
                .scalar(scalar("DateTime", Api::dateTimeOut, s -> s.length() == 10 ? LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant() : Instant.parse(s)))
                .codeRegistry(GraphQLCodeRegistry.newCodeRegistry().defaultDataFetcher(new DataFetcherFactory<Object>() {
                    public DataFetcher<Object> get(DataFetcherFactoryEnvironment env) { return property(env.getFieldDefinition()); }
                    public DataFetcher<Object> get(GraphQLFieldDefinition f) { return property(f); }
                }));
        // Unions and interfaces: the Java class's simple name is the GraphQL object type's name.
        TypeResolver byClass = env -> env.getSchema().getObjectType(env.getObject().getClass().getSimpleName());
        reg.types().values().stream().filter(t -> t instanceof UnionTypeDefinition || t instanceof InterfaceTypeDefinition)
                .forEach(t -> w.type(t.getName(), b -> b.typeResolver(byClass)));
        w.type(queries()).type(mutations()).type(subscriptions());
        w.type("Account", b -> b
                .dataFetcher("subscriptionStatus", f((e, c) -> st.subscriptionStatus(e.getSource())))
                .dataFetcher("profileImage", f((e, c) -> { Account a = e.getSource(); return a.picture == null ? null : st.base + a.picture.url; }))
                .dataFetcher("language", f((e, c) -> Store.find(st.db.languages, l -> l.code.equals(((Account) e.getSource()).languageCode)))));
        w.type("Call", b -> b.dataFetcher("twilioToken", f((e, c) -> {
            CallParticipant p = c.me() == null ? null : Store.part(e.getSource(), c.me());
            return p == null ? "" : p.twilioToken;
        })));
        w.type("CallParticipant", b -> b.dataFetcher("twilioToken", f((e, c) -> {
            CallParticipant p = e.getSource();
            return p.account == c.me() ? p.twilioToken : "";
        })));
        w.type("Event", b -> b.dataFetcher("participationStatus", f((e, c) -> st.participation(c, e.getSource()))));
        w.type("MedicalCard", b -> b.dataFetcher("privateNote", f((e, c) -> st.isDoctor(c.me()) ? ((MedicalCard) e.getSource()).privateNote : null)));

        DataFetcherExceptionHandler handler = p -> {
            Throwable e = p.getException();
            if (e instanceof CompletionException && e.getCause() != null) e = e.getCause();
            if (!(e instanceof Fail)) e.printStackTrace();
            return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(GraphqlErrorBuilder.newError()
                    .message(e instanceof Fail ? e.getMessage() : e.toString()).path(p.getPath()).location(p.getSourceLocation()).build()).build());
        };
        schema = new SchemaGenerator().makeExecutableSchema(reg, w.build());
        graphql = GraphQL.newGraphQL(schema)
                .defaultDataFetcherExceptionHandler(handler)
                .subscriptionExecutionStrategy(new SubscriptionExecutionStrategy(handler)).build();
    }

    ExecutionResult execute(Ctx c, String query, String operationName, Map<String, Object> variables) {
        synchronized (st) {
            return graphql.execute(ExecutionInput.newExecutionInput().query(query).operationName(operationName)
                    .variables(variables == null ? Map.of() : variables).graphQLContext(Map.of("ctx", c)).build());
        }
    }

    // ------------------------------------------------------------------ roots

    private TypeRuntimeWiring.Builder queries() {
        var db = st.db;
        return TypeRuntimeWiring.newTypeWiring("Query")
                .dataFetcher("me", f((e, c) -> st.me(c)))
                .dataFetcher("account", f((e, c) -> st.accountFor(c, e.getArgument("id"))))
                .dataFetcher("accounts", f((e, c) -> st.accounts(c, e.getArgument("where"), e.getArgument("page"), e.getArgument("pageLimit"))))
                .dataFetcher("myContacts", f((e, c) -> st.myContacts(c, e.getArgument("where"), e.getArgument("page"), e.getArgument("pageLimit"))))
                .dataFetcher("config", f((e, c) -> db.config))
                .dataFetcher("languages", f((e, c) -> db.languages))
                .dataFetcher("countries", f((e, c) -> db.countries))
                .dataFetcher("cities", f((e, c) -> db.cities.stream().filter(x -> x.country.id == (int) e.getArgument("countryId")).toList()))
                .dataFetcher("healthCenters", f((e, c) -> db.healthCenters.stream().filter(x -> x.city.id == (int) e.getArgument("cityId")).toList()))
                .dataFetcher("insurancePolicies", f((e, c) -> db.insurancePolicies))
                .dataFetcher("medicalConcernCategories", f((e, c) -> { st.me(c); return db.medicalConcernCategories; }))
                .dataFetcher("frequentlyAskedQuestions", f((e, c) -> db.faq))
                .dataFetcher("call", f((e, c) -> st.callFor(c, id(e, "where"))))
                .dataFetcher("myCalls", f((e, c) -> Store.page(st.callsOf(c, false), e.getArgument("page"), e.getArgument("pageLimit"))))
                .dataFetcher("calls", f((e, c) -> Store.page(st.callsOf(c, true), e.getArgument("page"), e.getArgument("pageLimit"))))
                .dataFetcher("getEvent", f((e, c) -> { st.me(c); return st.event(e.getArgument("id")); }))
                .dataFetcher("getEvents", f((e, c) -> st.events(c, e.getArgument("where"))))
                .dataFetcher("getMedicalCard", f((e, c) -> st.card(c, e.getArgument("id"))))
                .dataFetcher("getMedicalCards", f((e, c) -> st.patientCards(c, e.getArgument("patientId"))))
                .dataFetcher("myMedicalCards", f((e, c) -> st.cardsOf(st.me(c))))
                .dataFetcher("getRecipeEmailTextForMedicalCard", f((e, c) -> st.recipeEmail(c, e.getArgument("id"))))
                .dataFetcher("getPresignedS3Url", f((e, c) -> st.presign(c, e.getArgument("data"), false)))
                .dataFetcher("getPresignedPublicS3Url", f((e, c) -> st.presign(c, e.getArgument("data"), true)))
                .dataFetcher("myHealthInsuranceCard", f((e, c) -> st.healthCard(c)))
                .dataFetcher("mySubscriptions", f((e, c) -> st.mySubscriptions(c, e.getArgument("current"))))
                .dataFetcher("damagesStatus", f((e, c) -> st.damages(c)))
                .dataFetcher("notifications", f((e, c) -> st.notifications(c, e.getArgument("page"), e.getArgument("pageLimit"))))
                .dataFetcher("stories", f((e, c) -> { st.me(c); return db.stories; }))
                .dataFetcher("myArticles", f((e, c) -> {
                    st.me(c);
                    return Store.page(db.articles.stream().sorted(Comparator.comparing((Article a) -> a.createdAt).reversed()).toList(), 1, Math.max(1, db.articles.size()));
                }))
                .dataFetcher("article", f((e, c) -> { st.me(c); return found(Store.find(db.articles, a -> a.id == (int) e.getArgument("id")), "ARTICLE_NOT_FOUND"); }))
                .dataFetcher("advertisement", f((e, c) -> { st.me(c); return Store.find(db.advertisements, a -> a.placement.equals(e.getArgument("placement"))); }))
                .dataFetcher("benefits", f((e, c) -> st.benefits(c)))
                .dataFetcher("benefit", f((e, c) -> { st.me(c); return found(Store.find(db.benefits, b -> b.id == (int) e.getArgument("id")), "BENEFIT_NOT_FOUND"); }));
    }

    private TypeRuntimeWiring.Builder mutations() {
        return TypeRuntimeWiring.newTypeWiring("Mutation")
                .dataFetcher("login", f((e, c) -> st.login(e.getArgument("data"))))
                .dataFetcher("accountExists", f((e, c) -> st.byEmail(e.getArgument("email")) != null))
                .dataFetcher("changePassword", f((e, c) -> st.changePassword(c, e.getArgument("data"))))
                .dataFetcher("requestPasswordReset", f((e, c) -> st.requestPasswordReset(e.getArgument("data"))))
                .dataFetcher("resetPassword", f((e, c) -> st.resetPassword(e.getArgument("data"))))
                .dataFetcher("clientSignupWithoutPassword", f((e, c) -> st.clientSignup(e.getArgument("data"))))
                .dataFetcher("createDoctorRequest", f((e, c) -> st.createDoctorRequest(e.getArgument("data"))))
                .dataFetcher("updateClient", f((e, c) -> st.updateClient(c, e.getArgument("data"))))
                .dataFetcher("updateDoctor", f((e, c) -> st.updateDoctor(c, e.getArgument("data"))))
                .dataFetcher("setAccountProfilePicture", f((e, c) -> st.setProfilePicture(c, e.getArgument("data"))))
                .dataFetcher("registerFCMToken", f((e, c) -> st.registerFcmToken(c, e.getArgument("data"))))
                .dataFetcher("deleteFCMToken", f((e, c) -> st.deleteFcmToken(c)))
                .dataFetcher("claimDemoSubscription", f((e, c) -> st.claimDemo(c)))
                .dataFetcher("claimSubscriptionUsingTierCard", f((e, c) -> st.claimTierCard(c, e.getArgument("code"))))
                .dataFetcher("claimSubscriptionUsingInsurancePolicy", f((e, c) -> st.claimInsurance(c, e.getArgument("data"))))
                .dataFetcher("requestCall", f((e, c) -> st.requestCall(c, e.getArgument("data"))))
                .dataFetcher("requestCallForEvent", f((e, c) -> st.requestEventCall(c, e.getArgument("data"))))
                .dataFetcher("answerCall", f((e, c) -> st.answer(c, id(e, "where"))))
                .dataFetcher("leaveCall", f((e, c) -> st.leave(c, id(e, "where"))))
                .dataFetcher("inviteGuestInCall", f((e, c) -> st.invite(c, e.getArgument("data"))))
                .dataFetcher("createCallReview", f((e, c) -> st.review(c, id(e, "where"), e.getArgument("data"))))
                .dataFetcher("sendRetryCallNotification", f((e, c) -> st.retryNotification(c, id(e, "where"))))
                .dataFetcher("joinEvent", f((e, c) -> st.joinEvent(c, e.getArgument("id"))))
                .dataFetcher("leaveEvent", f((e, c) -> st.leaveEvent(c, e.getArgument("id"))))
                .dataFetcher("createMedicalCard", f((e, c) -> st.createCard(c, e.getArgument("data"))))
                .dataFetcher("createMedicalCardComment", f((e, c) -> st.addCardComment(c, id(e, "where"), e.getArgument("data"))))
                .dataFetcher("deleteMedicalCardComment", f((e, c) -> st.deleteComment(c, id(e, "where"), false)))
                .dataFetcher("addDocumentToMedicalCard", f((e, c) -> st.addDocument(c, id(e, "where"), e.getArgument("data"))))
                .dataFetcher("deleteDocumentFromMedicalCard", f((e, c) -> st.deleteDocument(c, id(e, "where"))))
                .dataFetcher("createDocumentComment", f((e, c) -> st.addDocumentComment(c, id(e, "where"), e.getArgument("data"))))
                .dataFetcher("deleteDocumentComment", f((e, c) -> st.deleteComment(c, id(e, "where"), true)))
                .dataFetcher("generateMedicalCardPDF", f((e, c) -> st.cardPdf(c, id(e, "where"))))
                .dataFetcher("temporaryBlock", f((e, c) -> st.temporaryBlock(c, id(e, "where"), e.getArgument("data"))))
                .dataFetcher("readAllNotifications", f((e, c) -> st.readAll(c)));
    }

    private TypeRuntimeWiring.Builder subscriptions() {
        return TypeRuntimeWiring.newTypeWiring("Subscription")
                .dataFetcher("incomingCall", f((e, c) -> st.incomingCall(c)))
                .dataFetcher("callUpdate", f((e, c) -> st.callUpdate(c, id(e, "where"))))
                .dataFetcher("myWaitingQueue", f((e, c) -> st.myWaitingQueue(c)));
    }

    // ------------------------------------------------------------------ helpers

    /** A fetcher that gets the caller's context and runs under the store's lock. */
    private DataFetcher<Object> f(BiFunction<DataFetchingEnvironment, Ctx, Object> body) {
        return e -> { synchronized (st) { return body.apply(e, ctx(e)); } };
    }
    private static Ctx ctx(DataFetchingEnvironment e) { return e.getGraphQlContext().get("ctx"); }
    private static int id(DataFetchingEnvironment e, String arg) { return ((Number) ((Map<?, ?>) e.getArgument(arg)).get("id")).intValue(); }
    private static <T> T found(T v, String code) { if (v == null) throw new Fail(code); return v; }

    /**
     * The default fetcher: the entity's property, with a Translation served in the caller's language
     * (unless the field wants the Translation itself) and this server's paths made absolute URLs.
     */
    private DataFetcher<Object> property(GraphQLFieldDefinition f) {
        PropertyDataFetcher<Object> p = PropertyDataFetcher.fetching(f.getName());
        boolean wantsTranslation = ((GraphQLNamedType) GraphQLTypeUtil.unwrapAll(f.getType())).getName().equals("Translation");
        return e -> {
            Object v = p.get(e);
            if (v instanceof Translation t && !wantsTranslation) return t.in(ctx(e).lang());
            if (v instanceof String s && (s.startsWith("/files/") || s.startsWith("/pages/"))) return st.base + s;
            return v;
        };
    }

    private static String dateOut(Object o) {
        if (o instanceof Instant i) return i.atZone(ZoneOffset.UTC).toLocalDate().toString();
        return o.toString();
    }
    private static String dateTimeOut(Object o) {
        if (o instanceof LocalDate d) return d.atStartOfDay(ZoneOffset.UTC).toInstant().toString();
        if (o instanceof Instant i) return i.truncatedTo(ChronoUnit.SECONDS).toString();
        return o.toString();
    }
    private static GraphQLScalarType scalar(String name, Function<Object, String> out, Function<String, Object> in) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, String>() {
            public String serialize(Object o, GraphQLContext g, Locale l) { return out.apply(o); }
            public Object parseValue(Object o, GraphQLContext g, Locale l) { return parse(o.toString()); }
            public Object parseLiteral(Value<?> v, CoercedVariables vars, GraphQLContext g, Locale l) {
                if (v instanceof StringValue s) return parse(s.getValue());
                throw new CoercingParseLiteralException("INVALID_" + name.toUpperCase(Locale.ROOT));
            }
            private Object parse(String s) {
                try { return in.apply(s.trim()); }
                catch (RuntimeException e) { throw new CoercingParseValueException("INVALID_" + name.toUpperCase(Locale.ROOT)); }
            }
        }).build();
    }
}
