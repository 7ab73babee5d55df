/*
 * Runs the first step of doctor sign-up: it collects name, surname, phone, birthday, gender and
 * language. It checks them together, stores them in an activity-scoped DoctorSignUpViewModel and
 * then moves to DoctorSecondSignUpFragment. Views are bound with ButterKnife in onCreateView and
 * released in onDestroyView. The language code comes from local storage in onCreate and is shown
 * by its display name once the view model's language list arrives. The birthday is picked through
 * BirthdayDatePicker, which reports back through onDateSelected.
 */
package app.norrivo.teleshendet.doctor;

import android.graphics.Color;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.lifecycle.ViewModelProvider;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.activities.BaseActivity;
import app.norrivo.teleshendet.fragment.BaseFragment;
import app.norrivo.teleshendet.listener.DateSelectedListener;
import app.norrivo.teleshendet.tool.BirthdayDatePicker;
import app.norrivo.teleshendet.tool.LocalStorage;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.example.LanguagesQuery;
import com.example.type.Gender;

import java.util.Calendar;

public class DoctorFirstSignUpFragment extends BaseFragment implements DateSelectedListener {

    public static final String TAG = "DoctorFirstSignUpFragment";
    /**
     * onCreateView resets this to $UNKNOWN; onViewCreated then checks the male radio, which sets
     * it to MALE through onGenderRadioSelected if that radio was not already checked.
     */
    private Gender gender = Gender.MALE;

    @BindView(R.id.male_radio)
    AppCompatRadioButton maleRadio;
    @BindView(R.id.female_radio)
    AppCompatRadioButton femaleRadio;
    @BindView(R.id.language)
    EditText language;
    @BindView(R.id.name)
    EditText nameEditText;
    @BindView(R.id.last_name)
    EditText lastNameEditText;
    @BindView(R.id.phone)
    EditText phoneEditText;
    @BindView(R.id.birthday)
    EditText birthdayEditText;
    @BindView(R.id.gender_radio_group)
    RadioGroup genderRadioGroup;

    /**
     * Replaced in onCreate by the code kept in local storage; also matched against the language
     * list and passed to the view model on submit.
     */
    private String lang = "en";

    /**
     * Seeds the date picker; month is 1-based here, e.g. Calendar.MONTH 2 is stored as 3, and
     * onDateSelected overwrites all three with the last pick.
     */
    private int year, month, day;

    private DoctorSignUpViewModel doctorSignUpViewModel;
    private Unbinder unbinder;

    public static DoctorFirstSignUpFragment newInstance() {
        return new DoctorFirstSignUpFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doctor_sign_up_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        gender = Gender.$UNKNOWN;

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lang = LocalStorage.getInstance().getLanguageCode();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Calendar c = Calendar.getInstance();
        // The picker opens twenty years before today until a date is chosen.
        year = c.get(Calendar.YEAR) - 20;
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DATE);

        // Scoped to the activity, so the values set on submit outlive this fragment when the next
        // step replaces it.
        doctorSignUpViewModel = new ViewModelProvider(getActivity()).get(DoctorSignUpViewModel.class);
        doctorSignUpViewModel.getLanguages().observe(getViewLifecycleOwner(), languages -> {
            for (LanguagesQuery.Language language : languages) {
                // The field shows the name of the language whose raw code equals lang; with no
                // match the text is left as is, and with several matches the last one wins.
                if (language.code().rawValue().equals(lang)) {
                    this.language.setText(language.name());
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        maleRadio.setChecked(true);
    }

    @OnClick(R.id.language)
    void onLanguageClick() {
        TeleDocApp.lastTag = "";
        ((BaseActivity) getActivity()).showLanguageDialog();
    }

    @OnClick(R.id.birthday)
    void onBirthdayClick() {
        // Passing this registers the fragment as the DateSelectedListener that receives the picked
        // date.
        BirthdayDatePicker birthdayDatePicker = new BirthdayDatePicker(this, year, month, day);
        birthdayDatePicker.show(getActivity().getSupportFragmentManager(), "BirthdayDatePicker");
    }

    @OnEditorAction(R.id.phone)
    void onSubmit() {
        onBirthdayClick();
    }

    @OnClick(R.id.sign_up_doctor_next)
    void onDoctorSignUpClick() {
        // The checks don't stop at the first failure, so every bad field gets its error in one
        // tap; the flag only blocks saving at the end.
        boolean catchFilter = false;

        if (gender == null || gender == Gender.$UNKNOWN) {
            Toast.makeText(getContext(), R.string.please_choose_your_gender, Toast.LENGTH_SHORT).show();
            catchFilter = true;
        }

        String name = nameEditText.getText().toString();
        if (name.isEmpty()) {
            nameEditText.setError(getString(R.string.field_shouldnt_be_empty));
            catchFilter = true;
        }

        String surname = lastNameEditText.getText().toString();
        if (surname.isEmpty()) {
            lastNameEditText.setError(getString(R.string.field_shouldnt_be_empty));
            catchFilter = true;
        }

        String phone = phoneEditText.getText().toString();
        if (phone.isEmpty()) {
            phoneEditText.setError(getString(R.string.field_shouldnt_be_empty));
            catchFilter = true;
        }

        // Runs even when the phone is empty, so this message replaces the empty-field error if
        // both apply.
        if (!PhoneNumberUtils.isGlobalPhoneNumber(phone)){
            phoneEditText.setError(getString(R.string.phone_number_not_valid));
            catchFilter = true;
        }


        String birthday = birthdayEditText.getText().toString();
        if (birthday.isEmpty()) {
            birthdayEditText.setError(getString(R.string.field_shouldnt_be_empty));
            catchFilter = true;
        }

        if (catchFilter) {
            return;
        }

        // Values reach the view model only after every check has passed, so a failed attempt
        // leaves earlier values there unchanged.
        doctorSignUpViewModel.setLanguageCode(this.lang);
        doctorSignUpViewModel.setName(name);
        doctorSignUpViewModel.setSurname(surname);
        doctorSignUpViewModel.setPhone(phone);
        doctorSignUpViewModel.setBirthday(birthday);
        doctorSignUpViewModel.setGender(gender);

        transactOnBoardingFragment(DoctorSecondSignUpFragment.newInstance(), "DocSecondSignUpFragment");
    }

    @OnClick(R.id.back)
    void onBackClick() {
        getActivity().onBackPressed();
    }

    /**
     * Both radios share this handler, and it runs for the button being unchecked as well as the
     * one being checked. Only a checked button changes gender, and the styling then follows
     * gender, so the unchecked call just reapplies it. Any gender other than MALE, including
     * $UNKNOWN, highlights the female radio.
     */
    @OnCheckedChanged({R.id.male_radio, R.id.female_radio})
    void onGenderRadioSelected(RadioButton button) {
        boolean isChecked = button.isChecked();

        if (button.getId() == R.id.male_radio && isChecked) {
            gender = Gender.MALE;
        }

        if (button.getId() == R.id.female_radio && isChecked) {
            gender = Gender.FEMALE;
        }

        if (gender == Gender.MALE) {
            maleRadio.setBackgroundResource(R.drawable.radio_selected_background);
            maleRadio.setTextColor(Color.WHITE);
            femaleRadio.setBackground(null);
            femaleRadio.setTextColor(Color.BLACK);
        } else {
            femaleRadio.setBackgroundResource(R.drawable.radio_selected_background);
            femaleRadio.setTextColor(Color.WHITE);
            maleRadio.setBackground(null);
            maleRadio.setTextColor(Color.BLACK);
        }
    }


    @Override
    public void onDateSelected(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;

        String smonth = "";
        String sday = "";
        if (day < 10) {
            sday = "0" + day;
        } else {
            sday = "" + day;
        }

        if (month < 10) {
            smonth = "0" + month;
        } else {
            smonth = "" + month;
        }
        String birthday = year + "-" + smonth + "-" + sday;

        birthdayEditText.setText(birthday);
    }
}
