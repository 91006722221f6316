/*
 * Shows a user profile in an editable form and sends the edited fields back through the presenter.
 * initViews runs setupPickers, which builds the avatar and image pickers, asks the presenter to
 * load the profile, and subscribes to the app bus where the province, city and birth-date sheets
 * report their picks; showProfile then fills the form and the gender, province and city ids. Those
 * ids, the chosen avatar path and the removal flag are fragment state shared by the click
 * handlers, the bus subscriber and submitProfile. Submitting checks province, then city, then the
 * text fields before turning them into request bodies. When the presenter calls onUpdateFinished,
 * the fragment posts a cart event and goes back.
 */
package co.brivedex.niazjoo.features.fragments.profile.edit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Core.customViews.dialogs.AvatarPickerDialog;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.CityBase;
import co.brivedex.niazjoo.Models.BaseModel.ProvinceBase;
import co.brivedex.niazjoo.Models.BaseModel.User;
import co.brivedex.niazjoo.Models.profile.BirthDate;
import co.brivedex.niazjoo.Models.profile.Gender;
import co.brivedex.niazjoo.Models.profile.Profile;
import co.brivedex.niazjoo.Sheets.CalenderSheet;
import co.brivedex.niazjoo.Sheets.ShowMessageSheet;
import co.brivedex.niazjoo.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.niazjoo.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.niazjoo.ui.base.BaseFragment;
import co.brivedex.niazjoo.data.menu.CartUpdateEvent;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class ProfileEditFragment extends BaseFragment implements
        ProfileEditView, AvatarPickerDialog.AvatarPickerListener, ImagePickerCallback, ShowMessageSheet.ConfirmListener {

    /**
     * Tag for the debug log lines written when profile parsing or image picking fails.
     */
    private final String logTag = ProfileEditFragment.class.getSimpleName();

    // ui views
    @BindView(R.id.txtProfileBirth)
    TextView txtProfileBirth;
    @BindView(R.id.txtProfileSugg)
    TextView txtProfileSugg;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtFamily)
    EditText edtFamily;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.txtMobile)
    TextView txtMobile;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtSheba)
    EditText edtSheba;
    @BindView(R.id.edtHesab)
    EditText edtHesab;
    @BindView(R.id.spProfileGender)
    AppCompatSpinner spProfileGender;
    @BindView(R.id.txtCitys)
    TextView txtCity;
    @BindView(R.id.txtStates)
    TextView txtState;
    @BindView(R.id.txtEditAvatar)
    TextView txtEditAvatar;
    @BindView(R.id.txtDeletAvatar)
    TextView txtDeletAvatar;
    @BindView(R.id.toolbar_edit)
    TextView txtToolbarEdit;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;

    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.Loading)
    AVLoadingIndicatorView Loading;

    /**
     * Message text of the confirmation sheet opened by deleteClick.
     */
    @BindString(R.string.avatarDelet)
    String avatarDelet;

    /**
     * Prefix placed before the reagent's first and last name in txtProfileSugg.
     */
    @BindString(R.string.suggestedCode)
    String suggestedCode;
    /**
     * Set as the error on an empty name or family field, and also shown as a snackbar when
     * isInputValid fails.
     */
    @BindString(R.string.error_field_required)
    String error_field_required;
    @BindString(R.string.error_Email_check)
    String error_Email_check;
    @BindString(R.string.error_Sheba_check)
    String error_Sheba_check;
    /**
     * Snackbar text used by submitProfile while provinceId is still 0.
     */
    @BindString(R.string.StateError)
    String StateError;
    /**
     * Snackbar text used by submitProfile while cityId is still 0.
     */
    @BindString(R.string.CityError)
    String CityError;

    @BindString(R.string.editProfileTitle)
    String strEditProfileTitle;
    /**
     * Passed with avatarDelet to ShowMessageSheet in deleteClick.
     */
    @BindString(R.string.yes)
    String strDeleteButton;

    @BindColor(R.color.title1)
    int blackColor;

    /**
     * Set only by attachActivity. Every sheet, dialog, permission check and snackbar goes through
     * it, so those calls need attachActivity to have run first.
     */
    private FragmentActivity activity;
    /**
     * Built in injectDependencies and replaceable through setPresenter.
     */
    private ProfileEditPresenter presenter;
    @Inject
    ApiInterface apiService;
    /**
     * Backs the gender spinner adapter, so a spinner position indexes straight into it.
     */
    private List<Gender> genders;
    /**
     * For the gender, province and city ids, 0 means nothing chosen. submitProfile refuses to send
     * while the province or city id is 0.
     */
    private int genderId;
    private int cityId;
    private int provinceId;
    @Inject
    RequestManager imageLoader;
    @Inject
    CurrencyProvider router;
    private User user;
    private AvatarPickerDialog avatarPickerDialog;

    /**
     * Path returned when the camera picker starts. onActivityResult uses it to reinitialize a
     * camera picker that had to be recreated.
     */
    private String pendingImagePath;
    private ImagePicker galleryPicker;
    private CameraImagePicker cameraPicker;
    /**
     * Empty until an image is chosen. While it stays empty, no image part is sent.
     */
    private String avatarPath = "";
    private String avatarLink = "";
    /**
     * Set by onConfirm and sent as "1", otherwise "0", in the removeAvatar field.
     */
    private boolean avatarRemoved = false;
    /**
     * Storage and camera permissions, filled in setupPickers. requestPermissions asks only for the
     * ones not yet granted.
     */
    private String[] permissions;
    /**
     * Bus subscription made in setupPickers and disposed in releaseResources.
     */
    private Disposable busDisposable;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_edit;
    }

    /**
     * setupPickers must come first because it creates the picker dialog and starts the profile
     * load that fills the spinner.
     */
    @Override
    public void initViews() {
        setupPickers();
        setupGenderSpinner();
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * The presenter is built after injection because its repository needs the injected apiService.
     */
    @Override
    public void injectDependencies() {
        App.getInstance().getComponent().injectProfileEditFragment(this);
        presenter = new ProfileEditPresenterImpl(this, ProfileEditRepository.getInstance(apiService));
    }

    @Override
    public void setPresenter(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Copies the user into the form and the id fields. Any exception is caught and logged, so a
     * malformed profile leaves the form partly filled instead of crashing.
     */
    @Override
    public void showProfile(Profile profile) {

        try {
            if (profile.getResults().getUser() != null) {

                user = profile.getResults().getUser();

                // A missing gender, province or city gives id 0, which marks the value as not
                // chosen.
                genderId = user.getGender() != null ? user.getGender().getId() : 0;
                provinceId = user.getProvince() != null ? user.getProvince().getId() : 0;
                cityId = user.getCity() != null ? user.getCity().getId() : 0;

                txtState.setText(user.getProvince() != null ? user.getProvince().getTitle() : "");
                txtCity.setText(user.getCity() != null ? user.getCity().getTitle() : "");
                edtName.setText(user.getFirst_name() != null ? user.getFirst_name() : "");
                edtFamily.setText(user.getLast_name() != null ? user.getLast_name() : "");
                // With a reagent the text is suggestedCode, a space, the first name, a space and
                // the last name. Without one it is blank.
                txtProfileSugg.setText(user.getReagent() != null ? suggestedCode + " " + user.getReagent().getFirst_name() + " " + user.getReagent().getLast_name() : "");
                txtMobile.setText(user.getMobile());
                // Phone, birth date and email are blanked when null and also when they hold the
                // literal text "null".
                edtPhone.setText(user.getTel() != null && !user.getTel().equals("null") ? "" + user.getTel() : "");
                txtProfileBirth.setText(user.getBirth_date() != null && !user.getBirth_date().equals("null") ? "" + user.getBirth_date() : "");
                edtEmail.setText(user.getEmail() != null && !user.getEmail().equals("null") ? user.getEmail() : "");

                // With no avatar URL, imgAvatar keeps whatever the layout showed.
                if (user.getAvatar() != null) {
                    imageLoader.load(user.getAvatar())
                            .into(imgAvatar);
                }

                if (profile.getResults().getComplete_options() != null) {
                    // A raw ArrayAdapter labels each Gender through its toString.
                    ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.item_spiner, profile.getResults().getComplete_options().getGender());
                    // This must be the same list the adapter shows, so that the selection listener
                    // maps a spinner position to the right id.
                    genders = profile.getResults().getComplete_options().getGender();
                    adapter.setDropDownViewResource(R.layout.item_spiner);
                    spProfileGender.setAdapter(adapter);
                    // Hands the spinner and the user's gender title to AppUtils.selectSpinnerItem.
                    if (user.getGender() != null)
                        AppUtils.selectSpinnerItem(spProfileGender, user.getGender().getTitle());
                }

            }

        } catch (Exception e) {

            Log.d(logTag, "getProfile: " + e);

        }

    }

    @Override
    public void showProgress() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // The snackbar is anchored on txtDeletAvatar.
        SnackbarUtils.showSnackbar(activity, txtDeletAvatar, activity.getResources().getString(R.string.serverErorr));
    }

    /**
     * The bus subscription exists only after setupPickers, hence the null check. It is disposed
     * before the presenter is told to finish.
     */
    @Override
    public void releaseResources() {
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        presenter.onFinish();
    }

    @OnClick(R.id.toolbar_menu)
    void toolbar_menu() {
        activity.onBackPressed();
    }

    @Override
    public FragmentActivity attachActivity(Activity activity_) {
        // Stores and returns the same activity. An Activity that is not a FragmentActivity fails
        // the cast here.
        return this.activity = (FragmentActivity) activity_;
    }

    /**
     * The chosen date comes back as a BirthDate over the bus and is written into txtProfileBirth.
     */
    @OnClick(R.id.txtProfileBirth)
    void birthClick() {
        CalenderSheet calenderSheet = new CalenderSheet();
        calenderSheet.show(activity.getSupportFragmentManager(), calenderSheet.getTag());
    }

    /**
     * Permissions are requested only when both storage permissions are missing. If either one is
     * granted, the picker dialog opens directly.
     */
    @OnClick({R.id.txtEditAvatar, R.id.imgAvatar})
    void avatarClick() {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();
        } else {
            avatarPickerDialog.show();
        }

    }

    /**
     * Filters the permissions array down to the ones not yet granted. For example, with both
     * storage permissions granted and the camera not, only CAMERA is asked for. Nothing is asked
     * when all are granted. Request code 1 is what onRequestPermissionsResult checks.
     */
    private void requestPermissions() {
        List<String> permissionsRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsRequest.add(permission);
            }
        }

        if (!permissionsRequest.isEmpty()) {
            requestPermissions(permissionsRequest.toArray(new String[permissionsRequest.size()]), 1);
        }
    }

    /**
     * The sheet receives the current provinceId. The pick comes back as a ProvinceBase over the
     * bus.
     */
    @OnClick(R.id.txtStates)
    void state() {
        ProvinceListSheet provinceListSheet = ProvinceListSheet.newInstance(provinceId);
        provinceListSheet.show(activity.getSupportFragmentManager(), provinceListSheet.getTag());
    }

    /**
     * Does nothing until a province is set. The city sheet gets both the city and the province id,
     * and its pick comes back as a CityBase.
     */
    @OnClick(R.id.txtCitys)
    void city() {
        if (provinceId != 0) {
            CityStateListSheet cityStateListSheet = CityStateListSheet.newInstance(cityId, provinceId);
            cityStateListSheet.show(activity.getSupportFragmentManager(), cityStateListSheet.getTag());
        }
    }

    @OnClick(R.id.cvEditProfile)
    void editProfileClick() {
        submitProfile();
    }

    /**
     * Confirming the sheet calls onConfirm on this fragment.
     */
    @OnClick(R.id.txtDeletAvatar)
    void deleteClick() {
        ShowMessageSheet showMessageSheet = ShowMessageSheet.newInstance(avatarDelet, strDeleteButton, this);
        showMessageSheet.show(activity.getSupportFragmentManager(), showMessageSheet.getTag());
    }

    /**
     * Uses activity, imageLoader and presenter, so it needs attachActivity and injectDependencies
     * to have run before it.
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void setupPickers() {
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        avatarPickerDialog = new AvatarPickerDialog(activity, this, imageLoader);
        avatarPickerDialog.setCanceledOnTouchOutside(true);
        galleryPicker = new ImagePicker(this);
        cameraPicker = new CameraImagePicker(this);
        // The loaded profile reaches the form through showProfile.
        presenter.loadProfile();

        // Province, city and birth-date sheets report their choice over the app bus. Results are
        // delivered on the main thread. Each view is null-checked because events
        // can still arrive after unbind has cleared the views.
        busDisposable = App.getRxBus().toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    if (object instanceof ProvinceBase) {
                        ProvinceBase state = (ProvinceBase) object;
                        // A new province clears the city, which must be picked again.
                        provinceId = state.getId();
                        cityId = 0;
                        if (txtState != null) {
                            txtState.setText("" + state.getTitle());
                            txtCity.setText("");
                        }
                    }
                    if (object instanceof CityBase) {
                        CityBase city = (CityBase) object;
                        cityId = city.getId();
                        if (txtCity != null) {
                            txtCity.setText("" + city.getTitle());
                        }
                    }
                    if (object instanceof BirthDate) {
                        if (txtProfileBirth != null) {
                            txtProfileBirth.setText(((BirthDate) object).getDate());
                        }
                    }
                });
    }

    /**
     * The listener reads genders, which showProfile fills.
     */
    private void setupGenderSpinner() {
        spProfileGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, position 1 sets genderId to genders.get(1).getId().
                genderId = genders.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Id 0 means camera and id 1 means gallery; any other id is ignored. Without camera permission
     * a request is made, and a grant reopens the picker dialog rather than starting the camera.
     */
    @Override
    public void onImageSourceSelected(int id) {
        switch (id) {

            case 0:
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions();
                } else {
                    openCamera();
                }
                break;

            case 1:
                openGallery();

        }
    }

    /**
     * The chosen image arrives through onActivityResult and then onImagesChosen.
     */
    private void openGallery() {
        galleryPicker.setCacheLocation(400);
        galleryPicker.shouldGenerateThumbnails(true);
        galleryPicker.setImagePickerCallback(this);
        galleryPicker.pickImage();
    }

    private void openCamera() {
        cameraPicker.setDebugglable(true);
        cameraPicker.setCacheLocation(400);
        cameraPicker.setImagePickerCallback(this);
        cameraPicker.shouldGenerateMetadata(true);
        cameraPicker.shouldGenerateThumbnails(true);
        // The returned path is kept so the picker can be rebuilt if it is lost before the result
        // comes back.
        pendingImagePath = cameraPicker.pickImage();
    }

    /**
     * Only RESULT_OK results are handled. Each picker is recreated if its field is null when the
     * result arrives, and then the intent is handed to it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == Activity.RESULT_OK) {

            com.kbeanie.multipicker.core.ImagePickerImpl imageSelected;

            switch (requestCode) {
                // image picked from the gallery
                case 3111:
                    if (galleryPicker == null) {
                        galleryPicker = new ImagePicker(this);
                        galleryPicker.setImagePickerCallback(this);
                    }
                    imageSelected = galleryPicker;

                    break;

                // image taken with the camera
                case 4222:
                    if (cameraPicker == null) {
                        cameraPicker = new CameraImagePicker(this);
                        cameraPicker.setImagePickerCallback(this);
                        // Restores the path saved in openCamera so the recreated picker can find
                        // the photo.
                        cameraPicker.reinitialize(pendingImagePath);
                    }
                    imageSelected = cameraPicker;

                    break;

                default:
                    // Results for other request codes return here and never reach submit(intent).
                    return;
            }

            // The picker then reports back through onImagesChosen or onError.
            imageSelected.submit(intent);
        }
    }

    /**
     * An empty list is ignored. Otherwise avatarPath becomes the first image's original path and
     * that file is previewed in imgAvatar.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        if (images.size() > 0) {

            for (int i = 0; i < images.size(); i++) {

                Log.d(logTag, "onImagesChosen: " + images.get(i).getDisplayName());

                avatarPath = images.get(0).getOriginalPath();
                imageLoader
                        .load(avatarPath)
                        .into(imgAvatar);
            }

        }

    }

    /**
     * Only logged. avatarPath and the preview stay unchanged.
     */
    @Override
    public void onError(String s) {
        Log.d(logTag, "onImagesChosen: onError" + s);

    }

    /**
     * Checks run in a fixed order. For example, with a province set but cityId still 0, CityError
     * is shown and nothing is sent. Field validation runs only once both ids are set.
     */
    private void submitProfile() {

        if (provinceId == 0) {
            SnackbarUtils.showSnackbar(activity, txtEditAvatar, StateError);
        } else if (cityId == 0) {
            SnackbarUtils.showSnackbar(activity, txtEditAvatar, CityError);
        } else {
            if (isInputValid()) {

                MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", "avatar",
                        RequestBody.create(MediaType.parse("image/*"), new File(avatarPath)));

                // Arguments follow the ProfileEditPresenter.submitProfile order. Education,
                // educationCity, educationOccupation and birthPlace are null here, and
                // removeAvatar is "1" only after onConfirm.
                presenter.submitProfile(AppUtils.toRequestBody(edtName.getText().toString()),
                        AppUtils.toRequestBody(edtFamily.getText().toString()),
                        AppUtils.toRequestBody(edtEmail.getText().toString()),
                        AppUtils.toRequestBody(edtPhone.getText().toString()),
                        AppUtils.toRequestBody(txtProfileBirth.getText().toString()),
                        AppUtils.toRequestBody(avatarRemoved ? "1" : "0"),
                        AppUtils.toRequestBody(String.valueOf(genderId)),
                        null,
                        AppUtils.toRequestBody(String.valueOf(cityId)),
                        AppUtils.toRequestBody(String.valueOf(provinceId)),
                        null,
                        null,
                        null,
                        avatarPath.equals("") ? null : body,
                        avatarLink.equals("") ? null : null);

            } else {
                SnackbarUtils.showSnackbar(activity, txtEditAvatar, error_field_required);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.showSnackbar(activity, txtDeletAvatar, message);
    }

    private boolean isInputValid() {
        String txtName = edtName.getText().toString();
        String txtFamily = edtFamily.getText().toString();
        String txtEmail = edtEmail.getText().toString();
        edtSheba.getText().toString();

        if (TextUtils.isEmpty(txtName)) {
            edtName.setError(error_field_required);
            return false;
        } else {
            edtName.setError(null);
        }

        if (AppUtils.isNullOrEmpty(txtFamily)) {
            edtFamily.setError(error_field_required);
            return false;
        } else {
            edtFamily.setError(null);
        }

        if (!TextUtils.isEmpty(txtEmail) && !(Patterns.EMAIL_ADDRESS.matcher(txtEmail).matches())) {
            edtEmail.setError(error_Email_check);
            return false;
        } else {
            edtEmail.setError(null);
        }

        return true;
    }

    /**
     * Posts a CartUpdateEvent on the app bus before leaving the screen.
     */
    @Override
    public void onUpdateFinished() {
        App.getRxBus().send(new CartUpdateEvent(true, false));
        activity.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches requestPermissions. Only the first grant result decides, and a denial
        // leaves the picker closed.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                avatarPickerDialog.show();
            }
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Only marks the avatar for removal and blanks the preview. The change reaches the server with
     * the next submit.
     */
    @Override
    public void onConfirm() {
        avatarRemoved = true;
        imgAvatar.setImageResource(R.drawable.empty);
    }
}
