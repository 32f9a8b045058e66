/*
 * Shows a bottom sheet with a search field over a list whose adapter and search callback come from
 * the host. Submitting a non-empty query passes the text to the callback, collapses the sheet and
 * hides the keyboard, while focusing or tapping the field expands it. The MyDialog window also
 * forwards touches above the collapsed sheet to the host activity. When the fragment detaches
 * without saved state, the host activity is finished too.
 */
package com.bellenia.motormerchant.view.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.databinding.DialogAddressSearchBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.immersionbar.ImmersionBar
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The defaults give the no-argument constructor that the system re-creates a shown sheet with;
 * its host then hands the adapter and callback on again.
 */
class DialogAddressSearch(var adapter: RecyclerView.Adapter<*>? = null, var callback: (String) -> Unit = {}) : BottomSheetDialogFragment() {
    // Assigned in onCreateView, so any use before the view exists throws.
    lateinit var binding: DialogAddressSearchBinding

    // Converts dp to pixels with the fragment's context, e.g. 468.dp(Unit) for the minimum height.
    fun Int.dp(unit: Unit) = AutoSizeUtils.dp2px(context, this.toFloat())
    fun Float.dp(unit: Unit) = AutoSizeUtils.dp2px(context, this)

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returning MyDialog instead of a plain BottomSheetDialog is what adds the touch
        // forwarding and the custom back handling below.
        return MyDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogAddressSearchBinding.inflate(inflater).also { binding = it }.root

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        val linearLayoutManager = LinearLayoutManager(context)

        binding.recyclerView.layoutManager = linearLayoutManager
        // A null adapter leaves the list empty.
        binding.recyclerView.adapter = adapter


        // Cancelling is turned off here, on the dialog below, and again by the isCancelable
        // override.
        isCancelable = false

        binding.root.minimumHeight = 468.dp(Unit)
        bottomDialog().setCancelable(false)
        // With a 468dp minimum height and a 268dp peek, the collapsed sheet shows only its top
        // part.
        bottomDialog().behavior.peekHeight = 268.dp(Unit)
        bottomDialog().behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // The handle icon shows drag_down when expanded and a line shape when
                        // collapsed, and other states leave it unchanged.
                        binding.ivStatus.setImageResource(R.mipmap.drag_down)
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        val imm: InputMethodManager =
                            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // Starting a drag hides the keyboard so it does not stay up while the
                        // sheet moves.
                        imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.ivStatus.setImageResource(R.drawable.shape_address_search_line)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val attributes = dialog?.window?.attributes
                // slideOffset runs from 0 when collapsed to 1 when expanded, so dim goes from 0 to
                // 0.5, e.g. 0.5 gives 0.25, matching the values onStart picks.
                attributes?.dimAmount = slideOffset * 0.5f
                dialog?.window?.attributes = attributes
            }
        })

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the field holds text.
                binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!binding.etSearch.text.isNullOrEmpty()) {
                    callback(binding.etSearch.text.toString())
                    // After a search the sheet drops to its peek height.
                    if (bottomDialog().behavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomDialog().behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
            // Returning true consumes every editor action, including empty searches and non-search
            // actions.
            true
        })

        binding.etSearch.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                if (bottomDialog().behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomDialog().behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        // The click listener covers taps when the field already has focus, since the focus
        // listener then does not fire again.
        binding.etSearch.setOnClickListener {
            if (bottomDialog().behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomDialog().behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("")
        }
    }

    // Throws if the dialog does not exist yet or has been released.
    fun bottomDialog(): BottomSheetDialog = dialog as BottomSheetDialog

    override fun onDetach() {
        super.onDetach()
        // When state is being saved the fragment will be re-created, so the activity is kept.
        // Otherwise closing the sheet also finishes its host.
        if (!isStateSaved) {
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The 80dp top padding keeps the expanded sheet clear of the top of the window.
        dialog?.window?.decorView?.setPadding(0, 80.dp(Unit), 0, 0)
        val attributes = dialog?.window?.attributes
        // Dim starts at 0 while collapsed and 0.5 otherwise, the same endpoints onSlide uses.
        attributes?.dimAmount = if (bottomDialog().behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            0f
        } else {
            0.5f
        }

        dialog?.window?.attributes = attributes
        (binding.root.parent as? View)?.run {
            background = ColorDrawable(Color.TRANSPARENT)
        }
    }

    override fun isCancelable(): Boolean = false

    class MyDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

        /**
         * Forwarding to the activity happens only while this is true.
         */
        var needDispatch = true
        var moveCount = 0

        // While collapsed, touches above the peeking sheet are forwarded to the host activity
        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            val behavior = behavior
            if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                val y = ev.y
                // The !! throws if the window has no decor view.
                val windowHeight = window?.decorView?.height!!
                // y is in window coordinates, so with a 2000px decor and a 700px peek, touches at
                // y ≤ 1300 are forwarded and still passed on to super.
                if (y <= (windowHeight - behavior.peekHeight)) {
                    var c = context
                    // Unwraps ContextWrapper layers until an Activity is reached, or the chain
                    // ends without one and nothing is forwarded.
                    while (c is ContextWrapper && c !is Activity) {
                        c = c.baseContext
                    }
                    if (c is Activity && needDispatch) {
                        c.dispatchTouchEvent(ev)
                    }
                }
            }
            return super.dispatchTouchEvent(ev)
        }


        override fun onBackPressed() {
            super.onBackPressed()
            val bottomSheetBehavior: BottomSheetBehavior<*> = behavior
            // Back from expanded only collapses the sheet. From any other state it dismisses,
            // which takes the fragment down and, through onDetach, the host activity.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                dismiss()
            }
        }
    }

}
