// Part of the stand-in backend: the in-memory store and every operation's rules. Callers hold the
// store's lock (all public entry points are synchronized on it).
package backend;

import backend.Model.*;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Loads seed.json once into the Seed lists. While loading, a bare number in place of an entity is
 * resolved to the entity of that class read earlier in the document, and a number in place of an
 * Instant counts as hours from now. Every later change stays in memory only. Calls move through
 * WAITING, RINGING, STARTED and then TERMINATED or EXPIRED by way of dispatch, answer, leave and
 * tick. Each change is offered to the open Feeds that back websocket subscriptions.
 */
public class Store {
    /** Who asks (null when anonymous) and in which language. */
    public record Ctx(Account me, String lang) {}
    /** An error whose message is the bare code the app compares against. */
    public static final class Fail extends RuntimeException { public Fail(String code) { super(code, null, false, false); } }
    public record Mail(String to, String subject, String body) {}
    public record Push(String token, Map<String, String> data) {}
    record Upload(int owner, String contentType, Instant expires, byte[] bytes) {}
    record Reset(String code, Instant expires) {}
    record Block(Account doctor, Account patient, Instant until, String reason) {}

    /** The seed file's shape; the store keeps its lists and adds to them. Read in document order. */
    static class Seed {
        List<Language> languages; Config config; Pages pages; List<Media> media;
        List<Country> countries; List<City> cities; List<HealthCenter> healthCenters; List<Speciality> specialities;
        List<InsurancePolicy> insurancePolicies; List<MedicalConcernCategory> medicalConcernCategories;
        List<FrequentlyAskedQuestion> faq; List<Benefit> benefits; List<Tier> tiers; List<Story> stories;
        List<Article> articles; List<Advertisement> advertisements; List<Account> accounts; List<Event> events;
        List<Call> calls; List<MedicalCard> medicalCards; List<Notification> notifications;
    }

    final Seed db;
    final String base;
    final List<AccountSubscription> subs = new ArrayList<>();
    final List<TierCard> tierCards = new ArrayList<>();
    final List<InsuredPolicy> insured = new ArrayList<>();
    final List<DoctorRequest> doctorRequests = new ArrayList<>();
    final List<Block> blocks = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    final Map<String, Reset> resets = new HashMap<>();
    final Map<String, Integer> confirmations = new HashMap<>();
    final List<Mail> mails = new ArrayList<>();
    final List<Push> pushes = new ArrayList<>();
    final List<Consumer<Push>> pushListeners = new ArrayList<>();
    final ExecutorService delivery = Executors.newSingleThreadExecutor(r -> { Thread t = new Thread(r, "push-delivery"); t.setDaemon(true); return t; });
    final List<Feed> feeds = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    int seq = 1000;
    Duration ringTimeout = Duration.ofSeconds(60), queueTimeout = Duration.ofMinutes(10);

    Store(String base) {
        this.base = base;
        Instant now = Instant.now();
        Refs refs = new Refs();
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(refs)
                .registerTypeAdapter(Instant.class, new TypeAdapter<Instant>() {
                    public void write(JsonWriter w, Instant v) throws IOException { w.value(v.toString()); }
                    public Instant read(JsonReader r) throws IOException { // a number is hours from now
                        return r.peek() == JsonToken.NUMBER ? now.plusSeconds((long) (r.nextDouble() * 3600)) : Instant.parse(r.nextString());
                    }
                })
                .registerTypeAdapter(LocalDate.class, new TypeAdapter<LocalDate>() {
                    public void write(JsonWriter w, LocalDate v) throws IOException { w.value(v.toString()); }
                    public LocalDate read(JsonReader r) throws IOException { return LocalDate.parse(r.nextString()); }
                })
                .registerTypeAdapter(Translation.class, new TypeAdapter<Translation>() {
                    final Gson plain = new Gson();
                    public void write(JsonWriter w, Translation v) { plain.toJson(v, Translation.class, w); }
                    public Translation read(JsonReader r) throws IOException { return r.peek() == JsonToken.STRING ? Translation.of(r.nextString()) : plain.fromJson(r, Translation.class); }
                }).create();
        try (var in = new InputStreamReader(Objects.requireNonNull(Store.class.getResourceAsStream("/seed.json")), StandardCharsets.UTF_8)) {
            db = gson.fromJson(in, Seed.class);
        } catch (IOException e) { throw new IllegalStateException(e); }
        for (Account a : db.accounts) {
            if (a.client != null) a.client.id = a.id;
            if (a.doctor != null) a.doctor.id = a.id;
        }
        for (Notification n : db.notifications) n.relatedResources = related(n.relatedResources);
        for (Media m : db.media) seedFile(m);
    }

    /** Lets the seed name an entity by its id once the entity has been read. */
    static final class Refs implements TypeAdapterFactory {
        final Map<Class<?>, Map<Integer, Object>> byId = new HashMap<>();
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<?> c = type.getRawType();
            if (!Entity.class.isAssignableFrom(c)) return null;
            TypeAdapter<T> d = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                public void write(JsonWriter w, T v) throws IOException { d.write(w, v); }
                public T read(JsonReader r) throws IOException {
                    if (r.peek() == JsonToken.NUMBER) {
                        int id = r.nextInt();
                        Object o = byId.getOrDefault(c, Map.of()).get(id);
                        if (o == null) throw new IllegalStateException("seed: no " + c.getSimpleName() + " " + id);
                        return (T) o;
                    }
                    T v = d.read(r);
                    byId.computeIfAbsent(c, k -> new HashMap<>()).put(((Entity) v).id, v);
                    return v;
                }
            };
        }
    }

    @SuppressWarnings("unchecked")
    static Object related(Object o) {
        if (!(o instanceof Map)) return o;
        Map<String, Object> m = (Map<String, Object>) o;
        if (m.containsKey("medicalCardId")) { var r = new MedicalCardNotificationRelatedResources(); r.medicalCardId = ((Number) m.get("medicalCardId")).intValue(); return r; }
        if (m.containsKey("eventId")) { var r = new EventNotificationRelatedResources(); r.eventId = ((Number) m.get("eventId")).intValue(); return r; }
        if (m.containsKey("calleeId")) { var r = new CallNotificationRelatedResources(); r.calleeId = ((Number) m.get("calleeId")).intValue(); return r; }
        var r = new SystemNotificationRelatedResources(); r.externalURL = (String) m.get("externalURL"); return r;
    }

    /** Seed media served by this server get real bytes: a solid PNG or a small PDF. */
    private void seedFile(Media m) {
        if (!m.url.startsWith("/files/")) return;
        byte[] bytes;
        if (m.contentType.equals("application/pdf")) bytes = Pdf.render("Document " + m.id, List.of("A sample document of the stand-in backend."));
        else {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            var g = img.createGraphics();
            g.setColor(new java.awt.Color(java.awt.Color.HSBtoRGB((m.id * 0.13f) % 1f, 0.5f, 0.85f)));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
            bytes = out.toByteArray();
        }
        files.put(m.url.substring(7), new Upload(0, m.contentType, Instant.MAX, bytes));
    }

    // ------------------------------------------------------------------ helpers

    int nextId() { return ++seq; }
    String randomToken(int bytes) { byte[] b = new byte[bytes]; random.nextBytes(b); return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }
    static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    void setPassword(Account a, String password) {
        if (password == null || password.length() < 6) throw new Fail("PASSWORD_TOO_SHORT");
        a.salt = randomToken(12);
        a.passwordHash = hash(a.salt, password);
    }
    static String s(Map<String, Object> m, String k) { Object v = m == null ? null : m.get(k); return v == null ? null : v.toString().trim(); }
    static Integer i(Map<String, Object> m, String k) { Object v = m == null ? null : m.get(k); return v == null ? null : ((Number) v).intValue(); }
    static boolean blank(String s) { return s == null || s.isBlank(); }
    static <T> T find(Collection<T> list, java.util.function.Predicate<T> p) { for (T t : list) if (p.test(t)) return t; return null; }
    static <T> Page<T> page(List<T> all, Integer page, Integer limit) {
        int p = page == null || page < 1 ? 1 : page, l = limit == null || limit < 1 ? 20 : limit;
        Page<T> r = new Page<>();
        r.totalCount = all.size();
        r.nodes = all.subList(Math.min(all.size(), (p - 1) * l), Math.min(all.size(), p * l));
        r.pageInfo.hasPreviousPage = p > 1;
        r.pageInfo.hasNextPage = (long) p * l < all.size();
        r.pageInfo.nextPage = r.pageInfo.hasNextPage ? p + 1 : null;
        return r;
    }
    Media media(String key, String contentType) { Media m = new Media(); m.id = nextId(); m.url = "/files/" + key; m.contentType = contentType; return m; }
    public Account account(int id) { return find(db.accounts, a -> a.id == id); }
    public Account byEmail(String email) { return email == null ? null : find(db.accounts, a -> a.email.equalsIgnoreCase(email.trim())); }
    boolean isDoctor(Account a) { return a != null && (a.role.equals("DOCTOR") || a.role.equals("MEDICAL_SPECIALIST")); }

    /**
     * Only appends to the mails outbox; no message leaves the process.
     */
    void mail(String to, String subject, String body) { mails.add(new Mail(to, subject, body)); }
    /**
     * Records one Push per registered device token and runs each listener on the single delivery
     * thread; nothing is sent to a push service.
     */
    void push(Account to, Map<String, String> data) {
        for (String t : to.deviceTokens) {
            Push p = new Push(t, Map.copyOf(data));
            pushes.add(p);
            for (Consumer<Push> l : pushListeners) delivery.execute(() -> l.accept(p));
        }
    }
    void notify(Account to, Account author, String type, String text, Object related, Map<String, String> push) {
        Notification n = new Notification();
        n.id = nextId(); n.account = to; n.author = author; n.type = type; n.text = Translation.of(text);
        n.createdAt = Instant.now(); n.relatedResources = related;
        db.notifications.add(n);
        if (push != null) {
            Map<String, String> d = new HashMap<>(push);
            d.put("title", "Teleconsultation");
            d.put("body", text);
            push(to, d);
        }
    }

    // ------------------------------------------------------------------ session and accounts

    public synchronized Ctx ctx(String authorization, String lang) {
        Account me = null;
        if (authorization != null) {
            String t = authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : authorization.trim();
            Integer id = tokens.get(t);
            if (id != null) me = account(id);
        }
        if (lang == null || !Set.of("sq", "en", "mk").contains(lang)) lang = me != null ? me.languageCode : "sq";
        return new Ctx(me, lang);
    }
    Account me(Ctx c) {
        if (c.me() == null || !"ACTIVE".equals(c.me().accountStatus)) throw new Fail("AUTHENTICATION_REQUIRED");
        return c.me();
    }
    Account role(Ctx c, String... roles) {
        Account a = me(c);
        if (!Arrays.asList(roles).contains(a.role)) throw new Fail("FORBIDDEN");
        return a;
    }
    String issueToken(Account a) { String t = randomToken(32); tokens.put(t, a.id); return t; }

    Map<String, Object> login(Map<String, Object> d) {
        Account a = byEmail(s(d, "email"));
        if (a == null) throw new Fail("USER_NOT_FOUND");
        String pw = d.get("password") == null ? "" : d.get("password").toString();
        if (a.passwordHash == null || !a.passwordHash.equals(hash(a.salt, pw))) throw new Fail("INCORRECT_PASSWORD");
        if (!"ACTIVE".equals(a.accountStatus)) throw new Fail("ACCOUNT_NOT_ACTIVE");
        return Map.of("token", issueToken(a));
    }
    Map<String, Object> changePassword(Ctx c, Map<String, Object> d) {
        Account a = me(c);
        if (!a.passwordHash.equals(hash(a.salt, String.valueOf(d.get("oldPassword"))))) throw new Fail("INCORRECT_PASSWORD");
        setPassword(a, (String) d.get("newPassword"));
        tokens.values().removeIf(id -> id == a.id);
        return Map.of("token", issueToken(a));
    }
    boolean requestPasswordReset(Map<String, Object> d) {
        Account a = byEmail(s(d, "email"));
        if (a == null) throw new Fail("USER_NOT_FOUND");
        String code = String.format("%06d", random.nextInt(1_000_000));
        resets.put(a.email.toLowerCase(), new Reset(code, Instant.now().plus(Duration.ofMinutes(30))));
        mail(a.email, "Password reset code", "Hello " + a.fullName() + ",\n\nYour password reset code is " + code
                + ". It is valid for 30 minutes.\nIf you did not ask for it, ignore this message.");
        return true;
    }
    boolean resetPassword(Map<String, Object> d) {
        Account a = byEmail(s(d, "email"));
        Reset r = a == null ? null : resets.get(a.email.toLowerCase());
        if (r == null || !r.code().equals(s(d, "code")) || Instant.now().isAfter(r.expires())) throw new Fail("INVALID_CODE");
        setPassword(a, (String) d.get("password"));
        resets.remove(a.email.toLowerCase());
        if ("UNCONFIRMED".equals(a.accountStatus)) a.accountStatus = "ACTIVE"; // the code proved the address
        tokens.values().removeIf(id -> id == a.id);
        return true;
    }
    void checkNewEmail(String email) {
        if (blank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("INVALID_EMAIL");
        if (byEmail(email) != null) throw new Fail("EMAIL_ALREADY_EXISTS");
    }
    static void fillProfile(ClientProfile p, Map<String, Object> d) {
        if (d.containsKey("name")) p.name = s(d, "name");
        if (d.containsKey("lastname")) p.lastname = s(d, "lastname");
        if (d.get("birthday") != null) p.birthday = (LocalDate) d.get("birthday");
        if (d.get("sex") != null) p.sex = s(d, "sex");
        if (blank(p.name) || blank(p.lastname)) throw new Fail("NAME_REQUIRED");
    }
    Account clientSignup(Map<String, Object> d) {
        String email = s(d, "email");
        checkNewEmail(email);
        Account a = new Account();
        a.id = nextId(); a.email = email; a.role = "CLIENT"; a.accountStatus = "UNCONFIRMED";
        a.createdAt = LocalDate.now(ZoneOffset.UTC); a.phoneNumber = s(d, "phoneNumber");
        if (d.get("languageCode") != null) a.languageCode = s(d, "languageCode");
        a.client = new ClientProfile(); a.client.id = a.id;
        fillProfile(a.client, d);
        String password = randomToken(9);
        setPassword(a, password);
        db.accounts.add(a);
        String code = randomToken(16);
        confirmations.put(code, a.id);
        mail(email, "Confirm your account", "Hello " + a.fullName() + ",\n\nConfirm your account by opening " + base + "/confirm/" + code
                + "\nThen sign in with your email and this password: " + password + "\nYou can change it in Settings.");
        return a;
    }
    public synchronized boolean confirm(String code) {
        Integer id = confirmations.remove(code);
        Account a = id == null ? null : account(id);
        if (a == null || !"UNCONFIRMED".equals(a.accountStatus)) return false;
        a.accountStatus = "ACTIVE";
        return true;
    }
    HealthCenter healthCenter(Map<String, Object> d) {
        HealthCenter h = find(db.healthCenters, x -> Objects.equals(x.id, i(d, "healthCenterId")));
        if (h == null || (d.get("cityId") != null && h.city.id != i(d, "cityId"))
                || (d.get("countryId") != null && h.city.country.id != i(d, "countryId"))) throw new Fail("INVALID_HEALTH_CENTER");
        return h;
    }
    Map<String, Object> createDoctorRequest(Map<String, Object> d) {
        checkNewEmail(s(d, "email"));
        if (find(doctorRequests, r -> !r.approved && s(r.data, "email").equalsIgnoreCase(s(d, "email"))) != null) throw new Fail("DOCTOR_REQUEST_EXISTS");
        healthCenter(d);
        fillProfile(new DoctorProfile(), d);
        for (String k : List.of("cv", "cvKey")) if (d.get(k) != null && !files.containsKey(s(d, k))) throw new Fail("FILE_NOT_FOUND");
        Account probe = new Account();
        setPassword(probe, (String) d.get("password"));
        DoctorRequest r = new DoctorRequest();
        r.id = nextId(); r.createdAt = Instant.now(); r.salt = probe.salt; r.passwordHash = probe.passwordHash;
        r.data = new LinkedHashMap<>(d);
        r.data.remove("password");
        doctorRequests.add(r);
        mail(s(d, "email"), "We received your application", "Hello " + s(d, "name") + ",\n\nThank you for applying. We will review your application and write to you.");
        return Map.of("id", r.id);
    }
    /** Turns a doctor's application into an active doctor account. */
    public synchronized Account approveDoctorRequest(int id) {
        DoctorRequest r = find(doctorRequests, x -> x.id == id && !x.approved);
        if (r == null) throw new Fail("DOCTOR_REQUEST_NOT_FOUND");
        Account a = new Account();
        a.id = nextId(); a.email = s(r.data, "email"); a.role = "DOCTOR"; a.accountStatus = "ACTIVE";
        a.createdAt = LocalDate.now(ZoneOffset.UTC); a.phoneNumber = s(r.data, "phoneNumber"); a.salt = r.salt; a.passwordHash = r.passwordHash;
        if (r.data.get("languageCode") != null) a.languageCode = s(r.data, "languageCode");
        a.doctor = new DoctorProfile(); a.doctor.id = a.id;
        fillProfile(a.doctor, r.data);
        a.doctor.licenceNumber = s(r.data, "licenceNumber"); a.doctor.bio = s(r.data, "bio");
        a.doctor.healthCenter = healthCenter(r.data);
        db.accounts.add(a);
        r.approved = true;
        mail(a.email, "Your application was approved", "Hello " + a.fullName() + ",\n\nYou can now sign in as a doctor.");
        return a;
    }
    Account updateClient(Ctx c, Map<String, Object> d) {
        Account a = role(c, "CLIENT");
        fillProfile(a.client, d);
        if (blank(s(d, "phoneNumber"))) throw new Fail("PHONE_REQUIRED");
        a.phoneNumber = s(d, "phoneNumber");
        if (d.get("languageCode") != null) a.languageCode = s(d, "languageCode");
        return a;
    }
    Account updateDoctor(Ctx c, Map<String, Object> d) {
        Account a = role(c, "DOCTOR", "MEDICAL_SPECIALIST");
        HealthCenter h = healthCenter(d);
        fillProfile(a.doctor, d);
        a.doctor.healthCenter = h;
        if (d.containsKey("bio")) a.doctor.bio = s(d, "bio");
        if (d.containsKey("licenceNumber")) a.doctor.licenceNumber = s(d, "licenceNumber");
        if (!blank(s(d, "phoneNumber"))) a.phoneNumber = s(d, "phoneNumber");
        if (d.get("languageCode") != null) a.languageCode = s(d, "languageCode");
        return a;
    }
    /**
     * The returned URL points back at this server's /files/ path. The key can take one PUT for 15
     * minutes, and the bytes are kept only in the in-memory files map.
     */
    Map<String, Object> presign(Ctx c, Map<String, Object> d, boolean pub) {
        int owner = pub ? 0 : me(c).id;
        String name = s(d, "fileName");
        if (blank(name)) throw new Fail("FILE_NAME_REQUIRED");
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = (pub ? "public/" : "private/" + owner + "/") + randomToken(9) + "/" + name;
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        if (type == null) type = name.toLowerCase().endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        files.put(key, new Upload(owner, type, Instant.now().plus(Duration.ofMinutes(15)), null));
        return Map.of("url", base + "/files/" + key, "key", key, "contentType", type, "expiry", 900);
    }
    /** PUT of a handed-out URL; false when the key was never handed out or has expired. */
    public synchronized boolean putFile(String key, byte[] bytes, String contentType) {
        Upload u = files.get(key);
        if (u == null || Instant.now().isAfter(u.expires())) return false;
        files.put(key, new Upload(u.owner(), contentType != null ? contentType : u.contentType(), u.expires(), bytes));
        return true;
    }
    public synchronized Upload file(String key) { Upload u = files.get(key); return u == null || u.bytes() == null ? null : u; }
    Upload uploadedBy(Account a, String key) {
        Upload u = key == null ? null : files.get(key);
        if (u == null || u.bytes() == null || u.owner() != a.id) throw new Fail("FILE_NOT_FOUND");
        return u;
    }
    Account setProfilePicture(Ctx c, Map<String, Object> d) {
        Account a = me(c);
        Upload u = uploadedBy(a, s(d, "key"));
        a.picture = media(s(d, "key"), s(d, "contentType") != null ? s(d, "contentType") : u.contentType());
        return a;
    }
    boolean registerFcmToken(Ctx c, Map<String, Object> d) {
        Account a = me(c);
        String t = s(d, "token");
        if (blank(t)) throw new Fail("TOKEN_REQUIRED");
        for (Account x : db.accounts) x.deviceTokens.remove(t);
        a.deviceTokens.add(t);
        return true;
    }
    boolean deleteFcmToken(Ctx c) { me(c).deviceTokens.clear(); return true; }
    Account accountFor(Ctx c, int id) {
        Account me = me(c), a = account(id);
        if (a == null || (a.role.equals("CLIENT") && a != me && !sees(me, a))) throw new Fail("ACCOUNT_NOT_FOUND");
        return a;
    }
    Page<Account> accounts(Ctx c, Map<String, Object> where, Integer page, Integer limit) {
        role(c, "DOCTOR", "MEDICAL_SPECIALIST", "ADMIN");
        String role = s(where, "role");
        List<Account> r = db.accounts.stream().filter(a -> "ACTIVE".equals(a.accountStatus) && (role == null || role.equals(a.role))
                && matches(a, s(where, "keyword"))).sorted(Comparator.comparing(Account::fullName)).toList();
        return page(r, page, limit);
    }
    static boolean matches(Account a, String keyword) {
        if (blank(keyword)) return true;
        String k = keyword.toLowerCase();
        return (a.fullName() + " " + a.email + " " + a.phoneNumber).toLowerCase().contains(k);
    }

    // ------------------------------------------------------------------ subscriptions, insurance, content

    AccountSubscription active(Account a) {
        return subs.stream().filter(s -> s.account == a && s.getIsActive()).max(Comparator.comparing(s -> s.expirationDate)).orElse(null);
    }
    String subscriptionStatus(Account a) { return active(a) != null ? "ACTIVE" : "EXPIRED"; }
    static String noSubscription(String lang) {
        return "sq".equals(lang) ? "Nuk keni abonim aktiv" : "You have no active subscription";
    }
    List<AccountSubscription> mySubscriptions(Ctx c, Boolean current) {
        Account a = me(c);
        return subs.stream().filter(s -> s.account == a && (!Boolean.TRUE.equals(current) || s.getIsActive()))
                .sorted(Comparator.comparing((AccountSubscription s) -> s.startDate).reversed()).toList();
    }
    AccountSubscription subscribe(Account a, Tier tier, Object authorization) {
        AccountSubscription s = new AccountSubscription();
        s.id = nextId(); s.account = a; s.tier = tier; s.authorization = authorization;
        Instant start = Instant.now();
        for (AccountSubscription o : subs) if (o.account == a && o.expirationDate.isAfter(start)) start = o.expirationDate;
        s.startDate = start;
        s.expirationDate = start.plus(Duration.ofDays(tier.activeDays));
        subs.add(s);
        return s;
    }
    static BasicSubscriptionAuthorization basic(String type) {
        BasicSubscriptionAuthorization b = new BasicSubscriptionAuthorization(); b.type = type; b.createdAt = Instant.now(); return b;
    }
    AccountSubscription claimDemo(Ctx c) {
        Account a = role(c, "CLIENT");
        if (a.demoClaimed) throw new Fail("DEMO_ALREADY_CLAIMED");
        if (active(a) != null) throw new Fail("SUBSCRIPTION_ALREADY_ACTIVE");
        Tier demo = find(db.tiers, t -> t.demo);
        a.demoClaimed = true;
        return subscribe(a, demo, basic("EXTERNAL_CLIENT"));
    }
    AccountSubscription claimTierCard(Ctx c, String code) {
        Account a = role(c, "CLIENT");
        TierCard card = code == null ? null : find(tierCards, t -> t.code.equalsIgnoreCase(code.trim()));
        if (card == null) throw new Fail("INVALID_TIER_CARD");
        if (card.usedBy != null) throw new Fail("TIER_CARD_ALREADY_USED");
        card.usedBy = a;
        return subscribe(a, card.tier, basic("TIER_CARD_HOLDER"));
    }
    AccountSubscription claimInsurance(Ctx c, Map<String, Object> d) {
        Account a = role(c, "CLIENT");
        InsuredPolicy p = find(insured, x -> Objects.equals(x.insurancePolicy.id, i(d, "insurancePolicyId")) && x.serialNumber.equalsIgnoreCase(String.valueOf(s(d, "serialNumber"))));
        if (p == null) throw new Fail("INSURANCE_POLICY_NOT_FOUND");
        if (p.claimedBy != null && p.claimedBy != a) throw new Fail("INSURANCE_POLICY_ALREADY_CLAIMED");
        p.claimedBy = a;
        var auth = new InsurancePolicyHolderSubscriptionAuthorization();
        auth.insurancePolicy = p.insurancePolicy; auth.insurancePolicySerialNumber = p.serialNumber; auth.tier = p.tier; auth.createdAt = Instant.now();
        auth.subscription = subscribe(a, p.tier, auth);
        return auth.subscription;
    }
    InsuredPolicy policyOf(Account a) { return find(insured, p -> p.claimedBy == a); }
    HealthInsuranceCard healthCard(Ctx c) {
        Account a = me(c);
        InsuredPolicy p = policyOf(a);
        if (p == null || p.card == null) return null;
        if (p.card.client == null) p.card.client = a.fullName();
        return p.card;
    }
    List<DamageStatus> damages(Ctx c) { InsuredPolicy p = policyOf(me(c)); return p == null ? List.of() : p.damages; }
    List<Benefit> benefits(Ctx c) {
        Account a = me(c);
        return subs.stream().filter(s -> s.account == a && s.getIsActive()).flatMap(s -> s.tier.benefits.stream()).distinct().toList();
    }
    Page<Notification> notifications(Ctx c, Integer page, Integer limit) {
        Account a = me(c);
        List<Notification> mine = db.notifications.stream().filter(n -> n.account == a)
                .sorted(Comparator.comparing((Notification n) -> n.createdAt).reversed()).toList();
        Page<Notification> p = page(mine, page, limit);
        p.unreadCount = (int) mine.stream().filter(n -> !n.isRead).count();
        return p;
    }
    boolean readAll(Ctx c) { Account a = me(c); db.notifications.stream().filter(n -> n.account == a).forEach(n -> n.isRead = true); return true; }

    // ------------------------------------------------------------------ events

    Event event(int id) { Event e = find(db.events, x -> x.id == id); if (e == null) throw new Fail("EVENT_NOT_FOUND"); return e; }
    String participation(Ctx c, Event e) {
        Account a = c.me();
        if (a != null && e.attendees.contains(a.id)) return "JOINED";
        if (!Instant.now().isBefore(e.endDate)) return "NOT_AVAILABLE";
        if (a == null || !a.role.equals("CLIENT") || active(a) == null || monthlyLimitReached(a, e)) return "NOT_ALLOWED";
        if (e.attendees.size() >= e.maxNumber) return "LIMIT_REACHED";
        return "CAN_JOIN";
    }
    boolean monthlyLimitReached(Account a, Event e) {
        AccountSubscription s = active(a);
        if (s == null) return true;
        var month = e.startDate.atZone(ZoneOffset.UTC).withDayOfMonth(1).toLocalDate();
        long joined = db.events.stream().filter(x -> x.attendees.contains(a.id) && x.endDate.isAfter(s.startDate) // joined under this subscription
                && x.startDate.atZone(ZoneOffset.UTC).withDayOfMonth(1).toLocalDate().equals(month)).count();
        return joined >= s.tier.eventsPerMonth;
    }
    List<Event> events(Ctx c, Map<String, Object> where) {
        Account a = me(c);
        String epoch = s(where, "epoch"), role = s(where, "participationRole");
        Instant now = Instant.now();
        return db.events.stream().filter(e -> epoch == null || ("PAST".equals(epoch) == e.endDate.isBefore(now)))
                .filter(e -> role == null || ("HOST".equals(role) ? e.specialist == a : e.attendees.contains(a.id)))
                .sorted(Comparator.comparing(e -> e.startDate)).toList();
    }
    Event joinEvent(Ctx c, int id) {
        Account a = role(c, "CLIENT");
        Event e = event(id);
        switch (participation(c, e)) {
            case "JOINED" -> throw new Fail("ALREADY_JOINED");
            case "NOT_AVAILABLE" -> throw new Fail("EVENT_ENDED");
            case "NOT_ALLOWED" -> throw new Fail(active(a) == null ? "SUBSCRIPTION_NOT_ACTIVE" : "EVENTS_LIMIT_REACHED");
            case "LIMIT_REACHED" -> throw new Fail("EVENT_FULL");
            default -> e.attendees.add(a.id);
        }
        return e;
    }
    Event leaveEvent(Ctx c, int id) {
        Account a = me(c);
        Event e = event(id);
        if (!e.attendees.contains(a.id)) throw new Fail("NOT_JOINED");
        if (!Instant.now().isBefore(e.endDate)) throw new Fail("EVENT_ENDED");
        e.attendees.remove(a.id);
        return e;
    }
    /** Tells an event's attendees and host that it starts soon (notification and push). */
    public synchronized void announceEvent(int id) {
        Event e = event(id);
        for (Integer aid : e.attendees)
            notify(account(aid), e.specialist, "EVENT_WILL_START_FOR_CLIENT", "The event \"" + e.title.en + "\" starts soon", eventRef(e), Map.of("type", "EVENT", "id", "" + e.id));
        notify(e.specialist, null, "EVENT_WILL_START_FOR_DOCTOR", "Your event \"" + e.title.en + "\" starts soon", eventRef(e), Map.of("type", "EVENT", "id", "" + e.id));
    }
    static Object eventRef(Event e) { var r = new EventNotificationRelatedResources(); r.eventId = e.id; return r; }

    // ------------------------------------------------------------------ calls

    static boolean open(Call k) { return Set.of("REQUESTED", "WAITING", "PROCESSING", "RINGING", "STARTED").contains(k.status); }
    static CallParticipant part(Call k, Account a) { return find(k.participants, p -> p.account == a); }
    Call call(int id) { Call k = find(db.calls, x -> x.id == id); if (k == null) throw new Fail("CALL_NOT_FOUND"); return k; }
    Call callFor(Ctx c, int id) {
        Account a = me(c);
        Call k = find(db.calls, x -> x.id == id);
        if (k == null || (part(k, a) == null && (k.candidates == null || !k.candidates.contains(a.id)))) throw new Fail("CALL_NOT_FOUND");
        return k;
    }
    boolean busy(Account d) {
        return db.calls.stream().anyMatch(k -> open(k) && k.participants.stream().anyMatch(p -> p.account == d
                && (p.status.equals("RINGING") || (p.status.equals("ANSWERED") && k.status.equals("STARTED")))));
    }
    boolean blocked(Account patient, Account doctor) {
        return blocks.stream().anyMatch(b -> b.patient() == patient && b.doctor() == doctor && b.until().isAfter(Instant.now()));
    }
    CallParticipant join(Call k, Account a, String role, String status) {
        CallParticipant p = new CallParticipant();
        p.id = nextId(); p.account = a; p.role = role; p.status = status; p.twilioToken = "tw-" + randomToken(18);
        p.joinTime = p.rangAt = Instant.now();
        p.answered = status.equals("ANSWERED");
        k.participants.add(p);
        return p;
    }
    Call newCall(Account caller, Set<Integer> candidates) {
        Call k = new Call();
        k.id = nextId(); k.room = "room-" + k.id + "-" + randomToken(6); k.requestTime = Instant.now(); k.status = "WAITING"; k.candidates = candidates;
        join(k, caller, "CALLER", "ANSWERED");
        db.calls.add(k);
        return k;
    }
    int waitingAhead(Call k) {
        return (int) db.calls.stream().filter(x -> x != k && x.event == null && (x.status.equals("WAITING") || x.status.equals("RINGING"))
                && x.requestTime.isBefore(k.requestTime)).count();
    }
    Map<String, Object> callPayload(Call k) { return Map.of("waitingQueueCount", k.event != null ? 0 : waitingAhead(k), "call", k); }

    Map<String, Object> requestCall(Ctx c, Map<String, Object> d) {
        Account a = role(c, "CLIENT");
        if (active(a) == null) throw new Fail(noSubscription(c.lang()));
        if (db.calls.stream().anyMatch(k -> open(k) && k.event == null && part(k, a) != null && part(k, a).role.equals("CALLER")))
            throw new Fail("CALL_ALREADY_IN_PROGRESS");
        Integer to = i(d, "to");
        Set<Integer> except = new HashSet<>();
        if (d.get("except") instanceof List<?> l) for (Object o : l) if (o != null) except.add(((Number) o).intValue());
        Set<Integer> cand = new LinkedHashSet<>();
        for (Account x : db.accounts)
            if ("ACTIVE".equals(x.accountStatus) && !except.contains(x.id) && !blocked(a, x)
                    && (to == null ? x.role.equals("DOCTOR") : (to == x.id && isDoctor(x)))) cand.add(x.id);
        if (cand.isEmpty()) throw new Fail(to != null ? "DOCTOR_NOT_AVAILABLE" : "NO_DOCTOR_AVAILABLE");
        Call k = newCall(a, cand);
        dispatch();
        if (k.status.equals("WAITING")) changed(k);
        return callPayload(k);
    }
    Map<String, Object> requestEventCall(Ctx c, Map<String, Object> d) {
        Account a = role(c, "CLIENT");
        if (active(a) == null) throw new Fail(noSubscription(c.lang()));
        Event e = event(i(d, "eventId"));
        if (!e.attendees.contains(a.id)) throw new Fail("EVENT_NOT_JOINED");
        if (Instant.now().isBefore(e.startDate)) throw new Fail("EVENT_NOT_STARTED");
        if (!Instant.now().isBefore(e.endDate)) throw new Fail("EVENT_ENDED");
        Call k = find(db.calls, x -> x.event == e && open(x));
        if (k == null) {
            k = newCall(a, new LinkedHashSet<>(Set.of(e.specialist.id)));
            k.event = e; k.room = e.roomName;
            dispatch();
            if (k.status.equals("WAITING")) changed(k);
        } else {
            CallParticipant p = part(k, a);
            if (p == null) join(k, a, "CALLER", "ANSWERED");
            else { p.status = "ANSWERED"; p.answered = true; p.joinTime = Instant.now(); }
            changed(k);
        }
        return callPayload(k);
    }
    /** Rings free candidates of waiting calls, oldest first; expires calls nobody is left to ring. */
    void dispatch() {
        List<Call> waiting = db.calls.stream().filter(k -> k.status.equals("WAITING")).sorted(Comparator.comparing(k -> k.requestTime)).toList();
        for (Call k : waiting) {
            List<Account> free = k.candidates.stream().map(this::account)
                    .filter(x -> x != null && part(k, x) == null && !busy(x)).toList();
            if (!free.isEmpty()) {
                for (Account x : free) ring(k, x, "CALLEE");
                k.status = "RINGING";
                changed(k);
            } else if (k.candidates.stream().allMatch(id -> part(k, account(id)) != null)) {
                end(k, "EXPIRED");
                changed(k);
            }
        }
    }
    void ring(Call k, Account x, String role) {
        CallParticipant p = part(k, x);
        if (p == null) join(k, x, role, "RINGING");
        else { p.status = "RINGING"; p.rangAt = Instant.now(); }
        Account caller = k.participants.get(0).account;
        AccountSubscription s = active(caller);
        Map<String, String> data = new HashMap<>(Map.of("type", "CALL", "id", "" + k.id, "callStatus", "RINGING", "title",
                k.event != null ? "Event call" : "Incoming call", "body", caller.fullName() + (k.event != null ? " joined " + k.event.title.en : " is calling")));
        if (s != null) {
            data.put("subscriptionType", s.tier.name.in(x.languageCode));
            data.put("subscriptionStart", s.startDate.atZone(ZoneOffset.UTC).toLocalDate().toString());
            data.put("subscriptionEnd", s.expirationDate.atZone(ZoneOffset.UTC).toLocalDate().toString());
        }
        push(x, data);
    }
    void end(Call k, String status) {
        k.status = status;
        k.endTime = Instant.now();
        for (CallParticipant p : k.participants) {
            if (p.status.equals("RINGING")) expire(k, p);
            else if (p.status.equals("ANSWERED")) p.status = "LEFT";
        }
    }
    void expire(Call k, CallParticipant p) {
        p.status = "EXPIRED";
        push(p.account, Map.of("type", "CALL", "id", "" + k.id, "callStatus", "EXPIRED", "title", "Missed call",
                "body", k.participants.get(0).account.fullName() + " called"));
    }
    Call answer(Ctx c, int id) {
        Account a = role(c, "DOCTOR", "MEDICAL_SPECIALIST");
        Call k = callFor(c, id);
        CallParticipant p = part(k, a);
        if (p != null && p.status.equals("ANSWERED") && k.status.equals("STARTED")) return k;
        if (p == null || !p.status.equals("RINGING") || !(k.status.equals("RINGING") || k.status.equals("STARTED"))) throw new Fail("CALL_NOT_AVAILABLE");
        p.status = "ANSWERED";
        p.answered = true;
        p.joinTime = Instant.now();
        if (k.status.equals("RINGING")) {
            k.status = "STARTED";
            k.startTime = Instant.now();
            for (CallParticipant q : k.participants) if (q != p && q.role.equals("CALLEE") && q.status.equals("RINGING")) expire(k, q);
            for (CallParticipant q : k.participants) if (q.role.equals("CALLER") && q.status.equals("ANSWERED"))
                push(q.account, Map.of("type", "CALL", "id", "" + k.id, "callStatus", "STARTED", "title", "Call started", "body", a.fullName() + " answered"));
        }
        changed(k);
        dispatch();
        return k;
    }
    Call leave(Ctx c, int id) {
        Account a = me(c);
        Call k = callFor(c, id);
        CallParticipant p = part(k, a);
        if (!open(k) || p == null || p.status.equals("LEFT") || p.status.equals("EXPIRED")) return k;
        p.status = "LEFT";
        boolean callerIn = k.participants.stream().anyMatch(q -> q.role.equals("CALLER") && q.status.equals("ANSWERED"));
        boolean calleeIn = k.participants.stream().anyMatch(q -> !q.role.equals("CALLER") && q.status.equals("ANSWERED"));
        if (k.status.equals("STARTED")) { if (!callerIn || !calleeIn) end(k, "TERMINATED"); }
        else if (!callerIn) end(k, "TERMINATED");
        else if (k.participants.stream().noneMatch(q -> q.status.equals("RINGING"))) k.status = "WAITING";
        changed(k);
        dispatch();
        return k;
    }
    Call invite(Ctx c, Map<String, Object> d) {
        Account a = role(c, "DOCTOR", "MEDICAL_SPECIALIST");
        Call k = callFor(c, i(d, "callId"));
        CallParticipant p = part(k, a);
        if (!k.status.equals("STARTED") || p == null || !p.status.equals("ANSWERED")) throw new Fail("CALL_NOT_AVAILABLE");
        Account g = account(i(d, "accountId"));
        if (g == null || !isDoctor(g) || !"ACTIVE".equals(g.accountStatus)) throw new Fail("ACCOUNT_NOT_FOUND");
        CallParticipant q = part(k, g);
        if (q == null || !(q.status.equals("RINGING") || q.status.equals("ANSWERED"))) ring(k, g, "GUEST_CALLEE");
        changed(k);
        return k;
    }
    CallReview review(Ctx c, int id, Map<String, Object> d) {
        Account a = me(c);
        Call k = callFor(c, id);
        if (part(k, a) == null || !part(k, a).role.equals("CALLER")) throw new Fail("FORBIDDEN");
        if (!k.status.equals("TERMINATED") || k.startTime == null) throw new Fail("CALL_NOT_FINISHED");
        if (k.review != null) throw new Fail("ALREADY_REVIEWED");
        int rating = i(d, "rating");
        if (rating < 1 || rating > 5) throw new Fail("INVALID_RATING");
        k.review = new CallReview();
        k.review.rating = rating;
        k.review.description = s(d, "description");
        return k.review;
    }
    boolean retryNotification(Ctx c, int id) {
        Account a = role(c, "DOCTOR", "MEDICAL_SPECIALIST");
        Call k = callFor(c, id);
        Account caller = k.participants.get(0).account;
        var r = new CallNotificationRelatedResources();
        r.calleeId = a.id;
        notify(caller, a, "CALL_RETRY", "Dr. " + a.fullName() + " is free now. Call back?", r, Map.of("type", "CALL", "id", "" + k.id));
        return true;
    }
    List<Call> callsOf(Ctx c, boolean doctor) {
        Account a = doctor ? role(c, "DOCTOR", "MEDICAL_SPECIALIST") : me(c);
        return db.calls.stream().filter(k -> part(k, a) != null).sorted(Comparator.comparing((Call k) -> k.requestTime).reversed()).toList();
    }
    List<Call> waitingQueue(Account d) {
        return db.calls.stream().filter(k -> (k.status.equals("WAITING") || k.status.equals("RINGING")) && k.candidates != null && k.candidates.contains(d.id))
                .sorted(Comparator.comparing(k -> k.requestTime)).toList();
    }
    /** Moves ringing participants and queued calls on when their time is up. */
    public synchronized void tick() {
        Instant now = Instant.now();
        for (Call k : List.copyOf(db.calls)) {
            if (!open(k)) continue;
            boolean changed = false;
            for (CallParticipant p : k.participants)
                if (p.status.equals("RINGING") && p.rangAt.plus(ringTimeout).isBefore(now)) { expire(k, p); changed = true; }
            if (k.status.equals("RINGING") && k.participants.stream().noneMatch(p -> p.status.equals("RINGING"))) k.status = "WAITING";
            if (k.status.equals("WAITING") && k.requestTime.plus(queueTimeout).isBefore(now)) { end(k, "EXPIRED"); changed = true; }
            if (changed) changed(k);
        }
        dispatch();
    }
    public synchronized Call expireCall(int id) { Call k = call(id); if (open(k)) { end(k, "EXPIRED"); changed(k); dispatch(); } return k; }

    // ------------------------------------------------------------------ subscriptions over the websocket

    /** A source of subscription events: maps each changed call to an item (null: nothing to send). */
    final class Feed implements org.reactivestreams.Publisher<Object> {
        final Function<Call, Object> map;
        final Deque<Object> queue = new ArrayDeque<>();
        org.reactivestreams.Subscriber<? super Object> sub;
        long demand;
        Feed(Function<Call, Object> map, Object first) { this.map = map; if (first != null) queue.add(first); }
        public void subscribe(org.reactivestreams.Subscriber<? super Object> s) {
            synchronized (Store.this) {
                sub = s;
                feeds.add(this);
                s.onSubscribe(new org.reactivestreams.Subscription() {
                    public void request(long n) { synchronized (Store.this) { demand += n; drain(); } }
                    public void cancel() { synchronized (Store.this) { feeds.remove(Feed.this); queue.clear(); } }
                });
            }
        }
        void offer(Call k) { Object o = map.apply(k); if (o != null) { queue.add(o); drain(); } }
        void drain() { while (sub != null && demand > 0 && !queue.isEmpty()) { demand--; sub.onNext(queue.poll()); } }
    }
    void changed(Call k) { for (Feed f : List.copyOf(feeds)) f.offer(k); }
    Feed incomingCall(Ctx c) {
        Account a = me(c);
        return new Feed(k -> part(k, a) != null && part(k, a).role.equals("CALLER") ? null : part(k, a) != null ? Map.of("call", k) : null, null);
    }
    Feed callUpdate(Ctx c, int id) {
        Call k0 = callFor(c, id);
        Function<Call, Object> m = k -> k == k0 ? Map.of("call", k, "waitingCalls", k.event != null ? 0 : waitingAhead(k)) : null;
        return new Feed(m, m.apply(k0));
    }
    Feed myWaitingQueue(Ctx c) {
        Account a = role(c, "DOCTOR", "MEDICAL_SPECIALIST");
        return new Feed(k -> waitingQueue(a), waitingQueue(a));
    }

    // ------------------------------------------------------------------ medical records and patients

    /** Clients who had a started call with the doctor or a card from them, with the latest such time. */
    Map<Account, Instant> contacts(Account d) {
        Map<Account, Instant> m = new LinkedHashMap<>();
        for (Call k : db.calls) {
            CallParticipant p = part(k, d);
            if (k.startTime != null && p != null && !p.role.equals("CALLER") && p.answered)
                for (CallParticipant q : k.participants) if (q.role.equals("CALLER")) m.merge(q.account, k.requestTime, (x, y) -> x.isAfter(y) ? x : y);
        }
        for (MedicalCard mc : db.medicalCards) if (mc.doctor == d) m.merge(mc.patient, mc.createdAt, (x, y) -> x.isAfter(y) ? x : y);
        return m;
    }
    boolean sees(Account viewer, Account patient) { return viewer == patient || (isDoctor(viewer) && contacts(viewer).containsKey(patient)); }
    MedicalCard card(Ctx c, int id) {
        Account a = me(c);
        MedicalCard mc = find(db.medicalCards, x -> x.id == id);
        if (mc == null || !(sees(a, mc.patient) || mc.doctor == a)) throw new Fail("MEDICAL_CARD_NOT_FOUND");
        return mc;
    }
    List<MedicalCard> cardsOf(Account patient) {
        return db.medicalCards.stream().filter(m -> m.patient == patient).sorted(Comparator.comparing((MedicalCard m) -> m.createdAt).reversed()).toList();
    }
    List<MedicalCard> patientCards(Ctx c, int patientId) {
        Account d = role(c, "DOCTOR", "MEDICAL_SPECIALIST");
        Account p = account(patientId);
        if (p == null || !sees(d, p)) throw new Fail("NOT_YOUR_PATIENT");
        return cardsOf(p);
    }
    Page<Account> myContacts(Ctx c, Map<String, Object> where, Integer page, Integer limit) {
        Account d = role(c, "DOCTOR", "MEDICAL_SPECIALIST");
        @SuppressWarnings("unchecked") Map<String, Object> window = where == null ? null : (Map<String, Object>) where.get("createdAt");
        LocalDate from = window == null ? null : (LocalDate) window.get("from"), to = window == null ? null : (LocalDate) window.get("to");
        List<Account> r = contacts(d).entrySet().stream().filter(e -> {
                    LocalDate day = e.getValue().atZone(ZoneOffset.UTC).toLocalDate();
                    return (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to)) && matches(e.getKey(), s(where, "keyword"));
                }).sorted(Map.Entry.<Account, Instant>comparingByValue().reversed()).map(Map.Entry::getKey).collect(Collectors.toList());
        return page(r, page, limit);
    }
    Account temporaryBlock(Ctx c, int patientId, Map<String, Object> d) {
        Account doc = role(c, "DOCTOR", "MEDICAL_SPECIALIST");
        Account p = account(patientId);
        if (p == null || !p.role.equals("CLIENT") || !contacts(doc).containsKey(p)) throw new Fail("NOT_YOUR_PATIENT");
        int months = i(d, "duration");
        if (months < 1 || months > 12) throw new Fail("INVALID_DURATION");
        blocks.add(new Block(doc, p, Instant.now().atZone(ZoneOffset.UTC).plusMonths(months).toInstant(), s(d, "reason")));
        return p;
    }
    Account otherSide(MedicalCard mc, Account a) { return a == mc.patient ? mc.doctor : mc.patient; }
    MedicalCard createCard(Ctx c, Map<String, Object> d) {
        Account doc = role(c, "DOCTOR", "MEDICAL_SPECIALIST");
        Account p = account(i(d, "patientId"));
        if (p == null || !p.role.equals("CLIENT") || !contacts(doc).containsKey(p)) throw new Fail("NOT_YOUR_PATIENT");
        MedicalConcernCategory concern = find(db.medicalConcernCategories, x -> Objects.equals(x.id, i(d, "concernId")));
        if (concern == null) throw new Fail("CONCERN_NOT_FOUND");
        if (blank(s(d, "symptoms")) || blank(s(d, "diagnosis"))) throw new Fail("FIELD_REQUIRED");
        MedicalCard mc = new MedicalCard();
        mc.id = nextId(); mc.createdAt = Instant.now(); mc.patient = p; mc.doctor = doc; mc.concern = concern;
        mc.symptoms = s(d, "symptoms"); mc.diagnosis = s(d, "diagnosis"); mc.recommendation = s(d, "recommendation");
        mc.privateNote = s(d, "privateNote"); mc.recipe = s(d, "recipe");
        db.medicalCards.add(mc);
        var r = new MedicalCardNotificationRelatedResources();
        r.medicalCardId = mc.id;
        notify(p, doc, "MEDICAL_CARD_CREATED", "Dr. " + doc.fullName() + " added a medical card", r, Map.of("type", "MEDICAL_CARD", "id", "" + mc.id));
        return mc;
    }
    Comment comment(Account a, String content) {
        if (blank(content)) throw new Fail("COMMENT_EMPTY");
        Comment k = new Comment();
        k.id = nextId(); k.author = a; k.content = content.trim(); k.createdAt = Instant.now();
        return k;
    }
    Object cardRef(MedicalCard mc) { var r = new MedicalCardNotificationRelatedResources(); r.medicalCardId = mc.id; return r; }
    Comment addCardComment(Ctx c, int cardId, Map<String, Object> d) {
        MedicalCard mc = card(c, cardId);
        Comment k = comment(c.me(), s(d, "content"));
        mc.comments.add(k);
        notify(otherSide(mc, c.me()), c.me(), "MEDICAL_CARD_COMMENT_CREATED", c.me().fullName() + " commented on a medical card",
                cardRef(mc), Map.of("type", "MEDICAL_CARD_COMMENT", "id", "" + mc.id));
        return k;
    }
    Comment deleteComment(Ctx c, int id, boolean onDocument) {
        Account a = me(c);
        for (MedicalCard mc : db.medicalCards) {
            List<List<Comment>> lists = new ArrayList<>();
            if (onDocument) for (MedicalCardDocument doc : mc.documents) lists.add(doc.comments);
            else lists.add(mc.comments);
            for (List<Comment> l : lists) {
                Comment k = find(l, x -> x.id == id);
                if (k == null) continue;
                if (k.author != a) throw new Fail("NOT_AUTHOR");
                l.remove(k);
                return k;
            }
        }
        throw new Fail("COMMENT_NOT_FOUND");
    }
    MedicalCardDocument addDocument(Ctx c, int cardId, Map<String, Object> d) {
        MedicalCard mc = card(c, cardId);
        Upload u = uploadedBy(c.me(), s(d, "key"));
        MedicalCardDocument doc = new MedicalCardDocument();
        doc.id = nextId(); doc.createdAt = Instant.now(); doc.author = c.me(); doc.media = media(s(d, "key"), u.contentType()); doc.description = s(d, "description");
        mc.documents.add(doc);
        notify(otherSide(mc, c.me()), c.me(), "MEDICAL_CARD_DOCUMENT_CREATED", c.me().fullName() + " attached a document", cardRef(mc), null);
        return doc;
    }
    MedicalCard cardOfDocument(Ctx c, int docId) {
        MedicalCard mc = find(db.medicalCards, m -> find(m.documents, x -> x.id == docId) != null);
        if (mc == null) throw new Fail("DOCUMENT_NOT_FOUND");
        return card(c, mc.id);
    }
    MedicalCardDocument deleteDocument(Ctx c, int docId) {
        MedicalCard mc = cardOfDocument(c, docId);
        MedicalCardDocument doc = find(mc.documents, x -> x.id == docId);
        if (doc.author != c.me()) throw new Fail("NOT_AUTHOR");
        mc.documents.remove(doc);
        return doc;
    }
    Comment addDocumentComment(Ctx c, int docId, Map<String, Object> d) {
        MedicalCard mc = cardOfDocument(c, docId);
        Comment k = comment(c.me(), s(d, "content"));
        find(mc.documents, x -> x.id == docId).comments.add(k);
        notify(otherSide(mc, c.me()), c.me(), "MEDICAL_CARD_DOCUMENT_COMMENT_CREATED", c.me().fullName() + " commented on a document",
                cardRef(mc), Map.of("type", "MEDICAL_CARD_COMMENT", "id", "" + mc.id));
        return k;
    }
    List<String> cardLines(MedicalCard mc, boolean forDoctor) {
        List<String> l = new ArrayList<>(List.of(
                "Date: " + mc.createdAt.atZone(ZoneOffset.UTC).toLocalDate(),
                "Patient: " + mc.patient.fullName() + (mc.patient.client != null && mc.patient.client.birthday != null ? " (born " + mc.patient.client.birthday + ")" : ""),
                "Doctor: Dr. " + mc.doctor.fullName(),
                "Concern: " + (mc.concern == null ? "-" : mc.concern.name.en), "",
                "Symptoms: " + mc.symptoms, "Diagnosis: " + mc.diagnosis,
                "Recommendation: " + Objects.toString(mc.recommendation, "-"), "Prescription: " + Objects.toString(mc.recipe, "-")));
        if (forDoctor && !blank(mc.privateNote)) l.add("Private note: " + mc.privateNote);
        return l;
    }
    Media cardPdf(Ctx c, int id) {
        MedicalCard mc = card(c, id);
        byte[] pdf = Pdf.render("Medical card " + mc.id, cardLines(mc, isDoctor(c.me())));
        String key = "generated/" + c.me().id + "/medical-card-" + mc.id + "-" + randomToken(6) + ".pdf";
        files.put(key, new Upload(c.me().id, "application/pdf", Instant.MAX, pdf));
        return media(key, "application/pdf");
    }
    String recipeEmail(Ctx c, int id) {
        role(c, "DOCTOR", "MEDICAL_SPECIALIST");
        MedicalCard mc = card(c, id);
        return "Prescription for " + mc.patient.fullName() + "\n\n" + Objects.toString(mc.recipe, "-")
                + "\n\nRecommendation: " + Objects.toString(mc.recommendation, "-") + "\n\nDr. " + mc.doctor.fullName()
                + "\n" + mc.createdAt.atZone(ZoneOffset.UTC).toLocalDate();
    }

    // ------------------------------------------------------------------ outboxes and acting as the other side

    /** A token for the account without its password, so a test or start can act as that person. */
    public synchronized String tokenFor(String email) {
        Account a = byEmail(email);
        if (a == null) throw new Fail("USER_NOT_FOUND");
        return issueToken(a);
    }
    public synchronized void addSystemNotification(String email, String text, String url) {
        var r = new SystemNotificationRelatedResources();
        r.externalURL = url;
        notify(byEmail(email), null, "SYSTEM", text, r, null);
    }
    /**
     * Like push, this only records to the outbox and calls the in-process listeners; the token
     * need not belong to any account.
     */
    public synchronized void pushToDevice(String token, Map<String, String> data) {
        Push p = new Push(token, Map.copyOf(data));
        pushes.add(p);
        for (Consumer<Push> l : pushListeners) delivery.execute(() -> l.accept(p));
    }
    public synchronized TierCard addTierCard(String code, String tierId) {
        TierCard t = new TierCard();
        t.code = code; t.tier = find(db.tiers, x -> x.tierId.equals(tierId));
        if (t.tier == null) throw new Fail("TIER_NOT_FOUND");
        tierCards.add(t);
        return t;
    }
    public synchronized InsuredPolicy addInsuredPolicy(int insurancePolicyId, String serialNumber, String tierId, String cardType, String cardNumber, LocalDate validity) {
        InsuredPolicy p = new InsuredPolicy();
        p.insurancePolicy = find(db.insurancePolicies, x -> x.id == insurancePolicyId);
        p.serialNumber = serialNumber;
        p.tier = find(db.tiers, x -> x.tierId.equals(tierId));
        if (p.insurancePolicy == null || p.tier == null) throw new Fail("NOT_FOUND");
        p.card = new HealthInsuranceCard();
        p.card.label = p.insurancePolicy.name; p.card.type = cardType; p.card.cardNumber = cardNumber; p.card.validity = validity;
        insured.add(p);
        return p;
    }
}
