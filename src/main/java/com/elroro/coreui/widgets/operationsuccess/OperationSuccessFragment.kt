/*
 * Shows the success screen after an operation. It hides the action bar, shows the amount and
 * destination from an OperationSuccessModel passed in its arguments, and animates two panels in.
 * The details button opens an OperationDetailDialog for the same model. Both continue buttons go
 * to the overview in a new task and finish the hosting activity. Create the fragment through
 * newInstance so the model is in its arguments.
 */
package com.elroro.coreui.widgets.operationsuccess

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.elroro.R
import com.elroro.core.models.OperationSuccessModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils
import com.elroro.coreutils.extensions.fromHtml

class OperationSuccessFragment : BaseFragment() {

    override var TAG: String? = "GenericTransfersSuccess"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_operation_success, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // getDeclaredMethod throws NoSuchMethodException when the action bar's class does not
            // declare the method itself. The catch lets the hide call below still run, with
            // whatever animation the action bar uses.
            if (activity is BaseActivity) {
                (activity as BaseActivity).supportActionBar?.let { actionBar ->
                    // Disable ActionBar show/hide animations via reflection before hiding it
                    actionBar.javaClass.getDeclaredMethod(
                        "setShowHideAnimationEnabled",
                        Boolean::class.javaPrimitiveType
                    )?.let { method ->
                        method.invoke(actionBar, false)
                    }
                }
            }
        } catch (e: Exception) {
            // Reflection failures are ignored
        }
        (activity as BaseActivity).supportActionBar?.hide()
        view.findViewById<TextView>(R.id.btFlatButton).text =
            getString(R.string.action_end)
        requireView().findViewById<ImageView>(R.id.btnContinueTop).setOnClickListener { actionFinish() }
        requireView().findViewById<View>(R.id.btnContinue).setOnClickListener { actionFinish() }
        // With null arguments, the amount and destination stay as the layout defines them and the
        // details button has no listener. The cast needs the bundle to hold the model under
        // OPERATION_SUCCES_MODEL, as newInstance stores it.
        arguments?.let { bundle ->
            val operationSuccessModel: OperationSuccessModel =
                bundle.getSerializable(OPERATION_SUCCES_MODEL) as OperationSuccessModel
            requireView().findViewById<TextView>(R.id.tvQuantity).text =
                CurrencyUtils.formatCurrency(
                    operationSuccessModel.importe_centimos,
                    operationSuccessModel.source.moneda_host
                )
            requireView().findViewById<TextView>(R.id.tvDestination).text =
                getString(R.string.operation_finished_sent_to, operationSuccessModel.destination).fromHtml()
            // A new dialog is built on every tap, so its rows and its screen hit are produced
            // again each time.
            requireView().findViewById<Button>(R.id.btnDetails).setOnClickListener {
                OperationDetailDialog(
                    view.context,
                    operationSuccessModel
                ).show()
            }
        }
        setAnimation()
    }

    private fun actionFinish() {
        // The overview navigation is given the CLEAR_TASK and NEW_TASK flags, and the current
        // activity is then finished as well.
        CoreUtils.navigation().overview(requireActivity(),
            mutableListOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
        activity?.finish()
    }

    private fun setAnimation() {
        val animSubir: Animation = AnimationUtils.loadAnimation(activity, R.anim.show_from_bottom_500)
        // A second Animation instance is needed because startOffset belongs to the object; a
        // single shared instance would delay both panels. Here rlResult starts at once and rlInfo
        // starts 200 ms later.
        val animSubir2: Animation = AnimationUtils.loadAnimation(activity, R.anim.show_from_bottom_500)
        animSubir2.startOffset = 200L
        requireView().findViewById<RelativeLayout>(R.id.rlResult).startAnimation(animSubir)
        requireView().findViewById<RelativeLayout>(R.id.rlInfo).startAnimation(animSubir2)
    }

    companion object {
        /**
         * This key is shared by newInstance and onViewCreated. Changing it on only one side leaves
         * onViewCreated without a model.
         */
        const val OPERATION_SUCCES_MODEL = "operationSuccessModel"
        fun newInstance(operationSuccessModel: OperationSuccessModel): OperationSuccessFragment {
            val fragment = OperationSuccessFragment()
            val args = Bundle()
            args.putSerializable(OPERATION_SUCCES_MODEL, operationSuccessModel)
            fragment.arguments = args
            return fragment
        }
    }
}
