/*
 * Shows the operations available for an account as a three-column grid, fed by a view model shared
 * with the host activity. onAttach keeps the activity as the OperationListener when it implements
 * that interface. onViewCreated builds the adapter with that listener, attaches it to the list,
 * and only then subscribes to loadOperations. Each account that stream delivers is turned into
 * operations by AccountEnterpriseIntegrator and passed to the adapter.
 */
package com.braroto.empresascuentas.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braroto.empresascuentas.R
import com.braroto.empresascuentas.presentation.model.AccountVO
import com.braroto.empresascuentas.presentation.viewmodel.AccountDetailViewModel
import com.braroto.empresascuentas.provider.AccountEnterpriseIntegrator
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.widgets.operations.OperationListener
import com.elroro.coreui.widgets.operations.OperationModel
import com.elroro.coreui.widgets.operations.OperationsAdapter
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * A [Fragment] subclass
 *
 */
class AccountOperationsFragment : BaseFragment() {

    /**
     * Obtained through Koin at activity scope, so it is the same instance that other fragments of
     * this activity use.
     */
    private val viewModel: AccountDetailViewModel by sharedViewModel()

    /**
     * A listener to handle user interaction with a [OperationsAdapter] with other fragments.
     */
    private var listener: OperationListener? = null

    /**
     * The [adapter] for this RecyclerView
     */
    private var adapter: OperationsAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the activity does not implement OperationListener, listener stays null and the
        // adapter is built without one.
        if (activity is OperationListener)
            listener = activity as OperationListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_account_operations, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter reads listener only here; onAttach has already run by now, so the activity's
        // listener is in place.
        adapter = OperationsAdapter(
                listener = listener)
        getView()!!.findViewById<RecyclerView>(R.id.rvOperationsRecyclerView).apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(activity, 3)
            // The qualified this is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@AccountOperationsFragment.adapter
        }
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.loadOperations.observe(viewLifecycleOwner, Observer
        { event ->
            event?.getContentIfNotHandled()?.let {
                adapter?.updateActions(filterOperations(it))
            }
        })
    }

    private fun filterOperations(account: AccountVO): List<OperationModel> {
        // When AccountEnterpriseIntegrator has no instance, an empty list is returned, so no
        // operations are passed on.
        return AccountEnterpriseIntegrator.instance?.getAccountOperations(activity as Context, account) ?: arrayListOf()
    }

}
