// Part of the stand-in backend: the entities of the in-memory store. Field and getter names equal the
// schema's field names, so graphql-java's default property fetching serves them.
package backend;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Model {
    private Model() {}

    /** Everything with an id; the seed refers to an entity by its id. */
    public abstract static class Entity { public int id; }

    /** One text in each app language; served as the caller's language unless the field is a Translation. */
    public static class Translation {
        public String sq, en, mk;
        public static Translation of(String s) { Translation t = new Translation(); t.sq = t.en = t.mk = s; return t; }
        public String in(String lang) {
            String s = "en".equals(lang) ? en : "mk".equals(lang) ? mk : sq;
            return s != null ? s : en;
        }
    }

    public static class Media extends Entity { public String url, contentType; }
    public static class Language { public String name, code; }
    public static class Config { public String vapidKey, clinicLocations, contactNumber, policy, terms; }
    public static class Country extends Entity { public Translation name; }
    public static class City extends Entity { public Translation name; public Country country; }
    public static class HealthCenter extends Entity { public Translation name; public City city; }
    public static class Speciality extends Entity {
        public Translation name;
        public Translation getRawName() { return name; }
    }
    public static class InsurancePolicy extends Entity { public String name; }
    public static class MedicalConcernCategory extends Entity { public Translation name; }
    public static class FrequentlyAskedQuestion extends Entity { public Translation title, body; }

    public static class ClientProfile extends Entity {
        public String type = "ClientProfile", name, lastname, sex;
        public LocalDate birthday;
    }
    public static class DoctorProfile extends ClientProfile {
        public String bio, licenceNumber;
        public Speciality speciality;
        public HealthCenter healthCenter;
        { type = "DoctorProfile"; }
    }
    public static class SystemUserProfile extends Entity { public String type = "SystemUserProfile"; }

    public static class Account extends Entity {
        public String email, accountStatus, role, phoneNumber, languageCode = "sq";
        public LocalDate createdAt;
        public String salt, passwordHash;
        public ClientProfile client;
        public DoctorProfile doctor;
        public Media picture;
        public boolean demoClaimed;
        public transient Set<String> deviceTokens = new LinkedHashSet<>();
        public Object getProfile() {
            if (doctor != null) return doctor;
            if (client != null) return client;
            SystemUserProfile p = new SystemUserProfile(); p.id = id; return p;
        }
        public String fullName() {
            ClientProfile p = doctor != null ? doctor : client;
            return p == null ? email : p.name + " " + p.lastname;
        }
    }

    public static class CallParticipant extends Entity {
        public String twilioToken, role, status;
        public Account account;
        public Instant joinTime, rangAt;
        /** Took part in the call (not only rung). */
        public boolean answered;
    }
    public static class CallReview { public int rating; public String description; }
    public static class Call extends Entity {
        public String room, status;
        public Instant requestTime, startTime, endTime;
        public List<CallParticipant> participants = new ArrayList<>();
        public CallReview review;
        public Event event;
        /** Doctors this call may ring (null: any free doctor). */
        public transient Set<Integer> candidates;
        public double getDuration() {
            if (startTime == null) return 0;
            return Math.round(Duration.between(startTime, endTime != null ? endTime : Instant.now()).toMillis() / 60000.0);
        }
    }

    public static class EventParticipants { public int maxNumber, currentCount; }
    public static class Event extends Entity {
        public Translation title, description;
        public Media cover;
        public Account specialist;
        public String roomName;
        public Instant startDate, endDate;
        public int maxNumber;
        public Set<Integer> attendees = new LinkedHashSet<>();
        public int getDurationMinutes() { return (int) Duration.between(startDate, endDate).toMinutes(); }
        public EventParticipants getParticipants() {
            EventParticipants p = new EventParticipants(); p.maxNumber = maxNumber; p.currentCount = attendees.size(); return p;
        }
    }

    public static class Comment extends Entity { public Account author; public String content; public Instant createdAt; }
    public static class MedicalCardDocument extends Entity {
        public Instant createdAt;
        public Account author;
        public Media media;
        public String description;
        public List<Comment> comments = new ArrayList<>();
    }
    public static class MedicalCard extends Entity {
        public Instant createdAt;
        public Account patient, doctor;
        public MedicalConcernCategory concern;
        public String symptoms, diagnosis, recommendation, privateNote, recipe;
        public List<MedicalCardDocument> documents = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
    }

    public static class HealthInsuranceCard { public String label, type, cardNumber, client, note; public LocalDate validity; }
    public static class DamageStatus { public String group, name, number, status, date, currency; public Double amount; }
    /** An insurer's policy holder the store knows; a client claims a subscription with its serial number. */
    public static class InsuredPolicy {
        public InsurancePolicy insurancePolicy;
        public String serialNumber;
        public Tier tier;
        public HealthInsuranceCard card;
        public List<DamageStatus> damages = new ArrayList<>();
        public Account claimedBy;
    }
    public static class TierCard { public String code; public Tier tier; public Account usedBy; }

    public static class Benefit extends Entity { public Translation title, description; public Media image; public String externalURL; }
    public static class Tier extends Entity {
        public String tierId, color;
        public Translation name, description;
        public int activeDays, eventsPerMonth, pricePerYear;
        public boolean isPublic, isDefaultForNorrivoClients, demo;
        public List<Benefit> benefits = new ArrayList<>();
        public Translation getRawName() { return name; }
        public Translation getRawDescription() { return description; }
    }
    public static class AccountSubscription extends Entity {
        public Account account;
        public Tier tier;
        public Instant startDate, expirationDate;
        public Object authorization;
        public boolean getIsActive() { Instant n = Instant.now(); return !n.isBefore(startDate) && n.isBefore(expirationDate); }
        public int getRemainingDays() {
            long s = Duration.between(Instant.now(), expirationDate).getSeconds();
            return s <= 0 ? 0 : (int) ((s + 86399) / 86400);
        }
    }
    public static class InsurancePolicyHolderSubscriptionAuthorization {
        public String type = "INSURANCE_POLICY_HOLDER", insurancePolicySerialNumber;
        public InsurancePolicy insurancePolicy;
        public Tier tier;
        public Instant createdAt;
        public AccountSubscription subscription;
    }
    public static class BasicSubscriptionAuthorization { public String type; public Instant createdAt; }

    public static class Notification extends Entity {
        public Account account, author;
        public String type;
        public Translation text;
        public boolean isRead;
        public Instant createdAt;
        public Object relatedResources;
    }
    public static class MedicalCardNotificationRelatedResources { public int medicalCardId; }
    public static class EventNotificationRelatedResources { public int eventId; }
    public static class CallNotificationRelatedResources { public int calleeId; }
    public static class SystemNotificationRelatedResources { public String externalURL; }

    public static class StoryItem extends Entity { public String type; public Media media; }
    public static class Story extends Entity { public Translation title; public Media icon; public List<StoryItem> items = new ArrayList<>(); }
    public static class Article extends Entity { public Translation title, body; public Media cover; public Instant createdAt; public String url; }
    public static class Advertisement extends Entity { public String placement, url; public Media image; }

    public static class DoctorRequest extends Entity { public Map<String, Object> data; public String passwordHash, salt; public Instant createdAt; public boolean approved; }
    public static class PageInfo { public boolean hasNextPage, hasPreviousPage; public Integer nextPage; }
    /** Serves every Paginated* type (fields a type lacks are never asked for). */
    public static class Page<T> { public int totalCount, unreadCount; public PageInfo pageInfo = new PageInfo(); public List<T> nodes; }
    public static class Pages { public String clinics, policy, terms; }
}
