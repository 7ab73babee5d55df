/*
 * Collects the last step of a doctor's sign-up: licence number, bio, a country, city and health
 * center picked from linked spinners, and an uploaded CV. It then submits the whole application
 * through the view model that it shares with the activity. Choosing a country loads that country's
 * cities, and choosing a city loads its health centers; each choice stores its id in the view
 * model as it happens. The CV field first checks storage permissions and then opens a PDF picker,
 * and the picked file is uploaded to get a key. The apply button requires that key, the licence
 * and the bio before it calls signUp, and a successful result restarts onboarding on the host
 * activity.
 */
package app.norrivo.teleshendet.doctor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.activities.OnBoardingActivity;
import app.norrivo.teleshendet.adapter.CityAdapter;
import app.norrivo.teleshendet.adapter.CountryAdapter;
import app.norrivo.teleshendet.adapter.HealthCentersAdapter;
import app.norrivo.teleshendet.fragment.BaseFragment;
import app.norrivo.teleshendet.tool.UtilsKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.CitiesQuery;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class DoctorProfSignUpFragment extends BaseFragment {

    public static final String TAG = "DoctorProfSignUpFragment";

    /**
     * The two request codes tell the picker's result in onActivityResult apart from the permission
     * result in onRequestPermissionsResult.
     */
    private static final int PICK_FILE_REQUEST_CODE = 135;
    private static final int EXTERNAL_STORAGE_REQUEST_CODE = 136;

    /**
     * This is scoped to the activity, so it is the same instance that DoctorSecondSignUpFragment
     * filled with the email and password.
     */
    private DoctorSignUpViewModel signUpViewModel;

    @BindView(R.id.licence_number)
    EditText licenceNumberEditText;
    @BindView(R.id.bio)
    EditText bioEditText;
    @BindView(R.id.country_spinner)
    AppCompatSpinner countrySpinner;
    @BindView(R.id.city_spinner)
    AppCompatSpinner citySpinner;
    @BindView(R.id.health_center_spinner) AppCompatSpinner healthCenterSpinner;
    @BindView(R.id.doctor_cv)
    EditText doctorCv;
    @BindView(R.id.cv_upload_progress) ProgressBar cvUploadProgress;

    /**
     * These hold the current spinner selections; each listener overwrites them whenever the user
     * picks a new item.
     */
    int healthCenterId;
    int cityId;
    int countryId;
    String city;
    String country;
    String healthCenter;
    /**
     * It starts empty, and only a finished upload sets it, so an empty value means no CV has been
     * uploaded yet; onApplyClick relies on this.
     */
    String cvUploadKey = "";

    private HealthCentersAdapter healthCentersAdapter;
    private CityAdapter cityAdapter;
    private CountryAdapter countryAdapter;

    private Unbinder unbinder;
    /**
     * The current cities query is kept so that the next country selection can detach it before
     * observing a new one.
     */
    private LiveData<List<CitiesQuery.City>> citiesData;

    public static DoctorProfSignUpFragment newInstance() {
        return new DoctorProfSignUpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doctor_prof_sign_up_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clearing the field prevents a second unbind, which would throw "Bindings already
            // cleared".
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing the activity to the provider returns the view model already created by earlier
        // sign-up steps instead of a new one.
        signUpViewModel = new ViewModelProvider(getActivity()).get(DoctorSignUpViewModel.class);
        getCountries();
    }

    private void getCountries(){

        // Each emission replaces the adapter, and the observer stops when the fragment's view is
        // destroyed.
        signUpViewModel.getCountries().observe(getViewLifecycleOwner(), countries -> {
            countryAdapter = new CountryAdapter(getContext(), countries);
            countrySpinner.setAdapter(countryAdapter);
        });

        // Setting a non-empty adapter selects its first item, so this listener also fires for the
        // default country and starts loading cities, and then health centers, without any user
        // action.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is always assigned before this runs, because a selection can only
                // happen after the observer has set an adapter.
                country = countryAdapter.getCountryName(position);
                countryId = countryAdapter.getCountryId(position);
                signUpViewModel.setCountryId(countryId);
                // Every change of country reloads the cities, and that reload in turn fires the
                // city listener.
                getCities(countryId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void getCities(int countryId){

        // Only the latest country's list may fill the city spinner.
        if (citiesData != null) {
            citiesData.removeObservers(getViewLifecycleOwner());
        }
        // The new query stays attached until the next country is chosen or the view is destroyed.
        citiesData = signUpViewModel.getCities(countryId);
        citiesData.observe(getViewLifecycleOwner(), cities -> {
            cityAdapter = new CityAdapter(getContext(), cities);
            citySpinner.setAdapter(cityAdapter);
        });

        // A spinner keeps one listener, so setting it again here replaces the listener registered
        // for the previous country.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                city = cityAdapter.getName(position);
                cityId = cityAdapter.getId(position);
                signUpViewModel.setCityId(cityId);
                getHealthCenters(cityId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void getHealthCenters(int cityId){

        // A new observer is registered for each city selection, and each emission swaps in a fresh
        // adapter.
        signUpViewModel.getHealthCenters(cityId).observe(getViewLifecycleOwner(), healthCenters -> {
            healthCentersAdapter =
                    new HealthCentersAdapter(getContext(), healthCenters);

            healthCenterSpinner.setAdapter(healthCentersAdapter);
        });

        healthCenterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                healthCenter = healthCentersAdapter.getHealthCenterName(position);
                healthCenterId = healthCentersAdapter.getHealthCenterId(position);
                // Only this final choice is stored. The country and city ids were already sent to
                // the view model by the earlier listeners.
                signUpViewModel.setHealthCenterId(healthCenterId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void startPDFPickerIntent(){
        // Both read and write access must be granted; if either is missing, both are requested
        // together.
        boolean read = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        boolean write = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        if(read && write){
            startActivityForResult(UtilsKt.getPdfPickerIntent(), PICK_FILE_REQUEST_CODE);
        } else {
            // The answer arrives in onRequestPermissionsResult under
            // EXTERNAL_STORAGE_REQUEST_CODE.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == EXTERNAL_STORAGE_REQUEST_CODE){
            // An empty result array means the request was interrupted, so the picker is not
            // opened.
            if(grantResults.length == 0)
                return;
            // Only retry the picker once every permission was granted
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED)
                    return;
            }
            // This second call now finds both permissions granted and launches the picker. If the
            // user denies either one, the loop above returns and nothing opens.
            startPDFPickerIntent();
        }
    }

    @OnClick(R.id.doctor_cv)
    void onCvUploadClick(){
        // The CV text field acts as the upload button; the picking and uploading happen in the
        // methods above and below.
        startPDFPickerIntent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored, so the field keeps its earlier
        // text and key.
        if(requestCode == PICK_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            cvUploadProgress.setVisibility(View.VISIBLE);
            doctorCv.setText(getString(R.string.uploading_cv_wait));
            // The upload runs in the view model, and this observer updates the UI once a storage
            // key comes back. Picking again starts another upload with its own observer.
            signUpViewModel.uploadDoctorCV(data.getData()).observe(getViewLifecycleOwner(), key -> {
                // This key is what onApplyClick checks and then passes to setCvKey.
                cvUploadKey = key;
                doctorCv.setText(R.string.cv_uploaded);
                doctorCv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_baseline_done_green_24),
                        null);
                cvUploadProgress.setVisibility(View.INVISIBLE);
                // A duration of -1 is Snackbar's short length. The progress bar only serves as the
                // view from which the snackbar finds its parent.
                Snackbar.make(cvUploadProgress, R.string.added_successfully, -1).show();
            });
        }
    }

    @OnClick(R.id.sign_up_doctor_next)
    void onApplyClick(){
        // Every field is checked before returning, so all empty fields show their errors at the
        // same time.
        boolean cancel = false;

        String licenceNumber = licenceNumberEditText.getText().toString();
        if(licenceNumber.isEmpty()){
            licenceNumberEditText.setError(getString(R.string.field_shouldnt_be_empty));
            cancel = true;
        }

        String bio = bioEditText.getText().toString();
        if(bio.isEmpty()) {
            bioEditText.setError(getString(R.string.field_shouldnt_be_empty));
            cancel = true;
        }

        // The key stays empty until an upload completes, so pressing apply while an upload is
        // still running also shows this error.
        if(cvUploadKey.isEmpty()){
            doctorCv.setError(getString(R.string.please_upload_cv_here));
            cancel = true;
        }

        if(cancel){
            return;
        }

        // Bio, licence and CV key reach the view model only after validation passes. signUp
        // combines them with the values stored by earlier steps.
        signUpViewModel.setBio(bio);
        signUpViewModel.setCvKey(cvUploadKey);
        signUpViewModel.setLicenceNumber(licenceNumber);
        // The signUp result is observed with the fragment as owner, not its view. A null value is
        // skipped; otherwise a toast shows either the confirmation or the server's error message.
        signUpViewModel.signUp().observe(this, response -> {
            if(response != null){
                Toast.makeText(getContext(), response.isSuccessful ?
                        getString(R.string.doctor_application_message) :
                        response.getError().message, Toast.LENGTH_LONG).show();
                if(response.isSuccessful){
                    ((OnBoardingActivity) getActivity()).initOnBoarding();
                }
            }
        });
    }

    @OnClick(R.id.back)
    void onBackClick(){
        // This uses the activity's back handling, which returns to the previous sign-up step.
        getActivity().onBackPressed();
    }

}
