/*
 * Binds fragment_medical_card: a circular doctor image, two text views, an included header wrapped
 * in a MainHeaderBinding, and a TabLayout alongside a ViewPager2. inflate creates the view tree
 * and passes it to bind. bind looks up the six ids in alphabetical order and builds the binding
 * only when every one resolves. Nothing here links the tab layout to the pager or fills the pager;
 * the class only exposes the two views.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.CircleImageView;

import com.google.android.material.tabs.TabLayout;

public final class FragmentMedicalCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView doctorImage;

  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final AppCompatTextView visitDoctor;

  @NonNull
  public final AppCompatTextView visitDoctorSpecialty;

  @NonNull
  public final TabLayout visitTabLayout;

  @NonNull
  public final ViewPager2 visitViewPager;

  private FragmentMedicalCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView doctorImage, @NonNull MainHeaderBinding header,
      @NonNull AppCompatTextView visitDoctor, @NonNull AppCompatTextView visitDoctorSpecialty,
      @NonNull TabLayout visitTabLayout, @NonNull ViewPager2 visitViewPager) {
    this.rootView = rootView;
    this.doctorImage = doctorImage;
    this.header = header;
    this.visitDoctor = visitDoctor;
    this.visitDoctorSpecialty = visitDoctorSpecialty;
    this.visitTabLayout = visitTabLayout;
    this.visitViewPager = visitViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach. The returned root is
    // detached, and its own layout_* size attributes are dropped for lack of a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medical_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicalCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doctor_image;
      CircleImageView doctorImage = rootView.findViewById(id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.header;
      // The header view is checked for null before being wrapped, so a missing header is reported
      // with this class's message. Any failure inside MainHeaderBinding.bind propagates unchanged.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.visit_doctor;
      AppCompatTextView visitDoctor = rootView.findViewById(id);
      if (visitDoctor == null) {
        break missingId;
      }

      id = R.id.visit_doctor_specialty;
      AppCompatTextView visitDoctorSpecialty = rootView.findViewById(id);
      if (visitDoctorSpecialty == null) {
        break missingId;
      }

      id = R.id.visit_tab_layout;
      TabLayout visitTabLayout = rootView.findViewById(id);
      if (visitTabLayout == null) {
        break missingId;
      }

      id = R.id.visit_view_pager;
      ViewPager2 visitViewPager = rootView.findViewById(id);
      if (visitViewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout. getRoot returns
      // this same reference, so adding getRoot to a container adds the whole screen.
      return new FragmentMedicalCardBinding((ConstraintLayout) rootView, doctorImage, binding_header,
          visitDoctor, visitDoctorSpecialty, visitTabLayout, visitViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
