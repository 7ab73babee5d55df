/*
 * Collects the doctor's email and password, checks them, stores them in the view model shared with
 * the activity, and then moves on to the profile step. All checks run before any value is stored,
 * so the view model only ever receives input that passed every check.
 */
package app.norrivo.teleshendet.doctor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.fragment.BaseFragment;
import app.norrivo.teleshendet.tool.UtilsKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class DoctorSecondSignUpFragment extends BaseFragment {

    public static final String TAG = "DocSecondSignUpFragment";

    private DoctorSignUpViewModel signUpViewModel;

    @BindView(R.id.email)
    EditText emailEditText;
    @BindView(R.id.password)
    EditText passwordEditText;
    @BindView(R.id.confirm_password)
    EditText confirmPasswordEditText;

    private Unbinder unbinder;

    public static DoctorSecondSignUpFragment newInstance() {
        return new DoctorSecondSignUpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doctor_second_sign_up_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The provider is scoped to the activity, so DoctorProfSignUpFragment later reads the same
        // email and password from this instance.
        signUpViewModel = new ViewModelProvider(getActivity()).get(DoctorSignUpViewModel.class);
    }

    @OnClick(R.id.doctor_apply)
    void onSignUpClick(){
        // All checks run in full, so every failing field shows its error together. When several
        // checks fail on one field, the later setError replaces the earlier message.
        boolean cancel = false;

        String email = emailEditText.getText().toString();
        if(email.isEmpty()){
            emailEditText.setError(getString(R.string.field_shouldnt_be_empty));
            cancel = true;
        }

        if(!email.trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")){
            emailEditText.setError(getString(R.string.email_not_valid));
            cancel = true;
        }

        String password = passwordEditText.getText().toString();
        if(password.isEmpty()){
            passwordEditText.setError(getString(R.string.field_shouldnt_be_empty));
            cancel = true;
        }

        String confirmPassword = confirmPasswordEditText.getText().toString();
        if(confirmPassword.isEmpty()){
            confirmPasswordEditText.setError(getString(R.string.field_shouldnt_be_empty));
            cancel = true;
        }

        // A password shorter than 6 characters is rejected; for example, "abc12" with a length of
        // 5 fails. An empty password hits this check too.
        if(password.length() < 6) {
            passwordEditText.setError(getString(R.string.password_should_have_six_characters));
            cancel = true;
        }
        // A mismatch includes the case where only the confirmation is empty, so this message
        // replaces the empty-field error on that field.
        if(!password.equals(confirmPassword)){
            confirmPasswordEditText.setError(getString(R.string.please_retype_the_same_password));
            cancel = true;
        }

        if(cancel){
            return;
        }
        UtilsKt.hideKeyboard(getActivity());
        // The email is stored untrimmed, even though the pattern above was tested on the trimmed
        // text.
        signUpViewModel.setEmail(email);
        signUpViewModel.setPassword(password);

        // The profile step is pushed as the next onboarding fragment; going back from it returns
        // here.
        transactOnBoardingFragment(DoctorProfSignUpFragment.newInstance(), DoctorProfSignUpFragment.TAG);
    }

    @OnClick(R.id.back)
    void onBackClick(){
        getActivity().onBackPressed();
    }

}
