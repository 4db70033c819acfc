/*
 * A bottom sheet that edits a single profile field (first name, last name or email), chosen by the
 * "edit_type" argument. It shares EditProfileViewModel with the host activity. That model supplies
 * the loaded profile, which fills the field, and the state of the save action, which drives the
 * field, the save button and closing the sheet. Saving is started from the keyboard's done action
 * or the button. On destroy the sheet dismisses its snackbars and reports true to
 * isNavigatingToEditBottomSheetAvailable.
 */
package taxi.tap30.passenger.feature.profile.controller

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import editprofile.EditType
import loadable.TapsiLoadingData
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.core.ui.snackbar.TopSnackBar
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.feature.profile.EditProfileViewModel
import taxi.tap30.passenger.feature.profile.R
import taxi.tap30.passenger.feature.profile.databinding.ControllerEditprofileBinding
import uiutils.hideKeyboard
import taxi.tap30.passenger.extension.viewBound

/**
 * Edit profile screen, allows user to edit value of [editType] argument
 */
@Deprecated("Deprecated feature.(clean-up backlog)")
class EditProfileScreen : BaseBottomSheetDialogFragment(R.layout.controller_editprofile) {

    /**
     * Read lazily, so the arguments are touched only on first use. A missing argument falls back
     * to FIRST_NAME, but a string matching no EditType constant makes valueOf throw.
     */
    private val editType: EditType by lazy {
        EditType.valueOf(
            requireArguments().getString(
                "edit_type",
                EditType.FIRST_NAME.toString()
            )
        )
    }

    // Shared with the hosting activity
    private val viewModel: EditProfileViewModel by activityViewModel()
    /**
     * These snackbars are only dismissed in this code, in onDestroy, so none stays on screen after
     * the sheet is gone.
     */
    private var errorSnackBar: TopErrorSnackBar? = null
    private var snackBar: TopSnackBar? = null

    private val binding by viewBound(ControllerEditprofileBinding::bind)

    private lateinit var rootLayout: LinearLayout
    private lateinit var textInputLayout: TextInputLayout
    private lateinit var editText: EditText
    private lateinit var saveButton: PrimaryButton
    private lateinit var toolbarTitle: TextView

    private fun navigateBack() {
        activity?.hideKeyboard()

        findNavController()
            .popBackStack()
    }

    override fun onDestroy() {
        errorSnackBar?.dismiss()
        snackBar?.dismiss()
        super.onDestroy()
        // This runs after super.onDestroy, so the shared model is told only once teardown of the
        // sheet has started.
        viewModel.isNavigatingToEditBottomSheetAvailable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootLayout = binding.linearlayoutEditprofileRoot
        editText = binding.edittextEditprofile
        textInputLayout = binding.edittextEditprofileLayout
        saveButton = binding.smartbuttonEditprofile
        toolbarTitle = binding.toolbarTitle

        // clearSaved runs before any observer is attached below, so whatever it resets is reset
        // before saveProfileAction is observed.
        viewModel.clearSaved()
        viewModel.observe(viewLifecycleOwner) { bindState(it) }

        // The done key calls the same saveProfile as the button. Returning true consumes the
        // event, and any other action returns false so normal handling goes on.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveProfile()
                true
            } else {
                false
            }
        }
        editText.tag = "textField"

        // The branch that navigates back re-enables the field and closes the sheet. The branch
        // that receives an error re-enables the field and the button, then shows the message, or a
        // generic server error string when it is null.
        viewModel.saveProfileAction.observe(this) { sollafenLoadableData ->
            sollafenLoadableData?.fold(
                { editText.isEnabled = false },
                { editText.isEnabled = true; navigateBack() },
                { _, error ->
                    editText.isEnabled = true
                    saveButton.isEnable(true)
                    showError(error ?: getString(R.string.error_parser_server_unknown_error))
                },
                { editText.isEnabled = true }
            )
        }
        // For names, the button tracks emptiness: clearing "Ali" to "" disables it, and typing one
        // character enables it again. Email has no watcher, so its button is enabled at once, even
        // for an empty value.
        if (editType != EditType.EMAIL) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    saveButton.isEnable(p0?.isNotEmpty() == true)
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            })
        } else saveButton.isEnable(true)
        binding.smartbuttonEditprofile.setOnClickListener {
            saveProfile()
        }
    }

    private fun bindState(state: EditProfileViewModel.State) {
        // Only profileData is used from the state, and it is handed to bindProfile through onLoad.
        state.profileData.onLoad(::bindProfile)
    }

    private fun saveProfile() {
        val value = editText.text.toString()
        viewModel.onSaveProfile(value, editType)
    }

    private fun bindProfile(profile: Profile) {
        // While a save is loading, profile updates do not overwrite the text the user submitted. A
        // null field is shown as an empty string.
        if (viewModel.saveProfileAction.value !is TapsiLoadingData)
            when (editType) {
                EditType.FIRST_NAME -> {
                    toolbarTitle.text = getString(R.string.edit_firstname)
                    textInputLayout.hint = getString(R.string.first_name)
                    editText.text =
                        SpannableStringBuilder(profile.firstName ?: "")
                }
                EditType.LAST_NAME -> {
                    toolbarTitle.text = getString(R.string.edit_lastname)
                    textInputLayout.hint = getString(R.string.last_name)
                    editText.text =
                        SpannableStringBuilder(profile.lastName ?: "")
                }
                EditType.EMAIL -> {
                    toolbarTitle.text = getString(R.string.edit_email)
                    textInputLayout.hint = getString(R.string.mail)
                    editText.text =
                        SpannableStringBuilder(profile.email ?: "")
                }
            }
    }
}
