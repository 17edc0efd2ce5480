package com.braroto.abancasign.presentation.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braroto.braroto_sign.R
import com.braroto.abancasign.presentation.adapter.ExpressionDataAdapter
import com.braroto.abancasign.presentation.utils.setSignAdapter
import com.braroto.abancasign.presentation.viewmodel.OperationDetailViewModel
import com.elroro.coreui.base.BaseFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * The further information of an operation: its expression data (signature rules) with their
 * signers, as the detail's view model last sent them through showExpressionDataInfo.
 */
class ExpressionDataFragment : BaseFragment() {

    private val viewModel: OperationDetailViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_expression_data, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // peekContent: the activity has already taken the event to open this screen.
        val expressionData = viewModel.showExpressionDataInfo.value?.peekContent().orEmpty()
        view.findViewById<RecyclerView>(R.id.expressionDataList).setSignAdapter(ExpressionDataAdapter(expressionData))
    }
}
