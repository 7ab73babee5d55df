package app.norrivo.teleshendet.model;

import com.example.MeQuery;
import com.example.type.AccountRole;

import app.norrivo.teleshendet.enums.AppAccountRole;

/**
 * The signed-in account as LocalStorage keeps it (Gson JSON). Only plain fields, so it round-trips:
 * the name of a client or doctor profile is kept under its type.
 */
public class Account {

    private int id;
    private String email;
    private AppAccountRole appAccountRole;
    private String phone;
    private ProfileName clientProfile;
    private ProfileName doctorProfile;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public AppAccountRole getAppAccountRole() {
        return appAccountRole;
    }

    /**
     * Roles the app has no constant for (AUTHOR, unknown) are kept as CLIENT.
     */
    public void setAppAccountRole(AccountRole role) {
        if (role == null) {
            this.appAccountRole = null;
            return;
        }
        switch (role) {
            case ADMIN:
                this.appAccountRole = AppAccountRole.ADMIN;
                break;
            case DOCTOR:
                this.appAccountRole = AppAccountRole.DOCTOR;
                break;
            case MEDICAL_SPECIALIST:
                this.appAccountRole = AppAccountRole.MEDICAL_SPECIALIST;
                break;
            default:
                this.appAccountRole = AppAccountRole.CLIENT;
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Keeps the name of a client or doctor profile; any other profile type leaves both null.
     */
    public void setProfile(MeQuery.Profile profile) {
        clientProfile = null;
        doctorProfile = null;
        if (profile instanceof MeQuery.AsClientProfile) {
            MeQuery.AsClientProfile client = (MeQuery.AsClientProfile) profile;
            clientProfile = new ProfileName(client.name(), client.lastname());
        } else if (profile instanceof MeQuery.AsDoctorProfile) {
            MeQuery.AsDoctorProfile doctor = (MeQuery.AsDoctorProfile) profile;
            doctorProfile = new ProfileName(doctor.name(), doctor.lastname());
        }
    }

    public ProfileName getClientProfile() {
        return clientProfile;
    }

    public ProfileName getDoctorProfile() {
        return doctorProfile;
    }

    /** The name part of a client or doctor profile. */
    public static class ProfileName {
        private String name;
        private String lastname;

        public ProfileName(String name, String lastname) {
            this.name = name;
            this.lastname = lastname;
        }

        public String name() {
            return name;
        }

        public String lastname() {
            return lastname;
        }
    }
}
