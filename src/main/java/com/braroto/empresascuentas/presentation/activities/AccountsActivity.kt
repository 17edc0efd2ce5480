/*
 * Shows one account's detail screen: a tabbed pager of movements and operations, an account
 * spinner, a filter button, and a menu that copies the IBAN, shares movements as a CSV file or
 * opens account personalisation. onCreate builds the pager first, then loadArguments puts the
 * intent's account into the view model and may jump to the operations page, then the spinner and
 * filter button are wired, and the observers come last. The view model's selectedAccount decides
 * which tabs exist: its observer asks AccountEnterpriseIntegrator for operations and removes or
 * restores the operations tab. Spinner picks go back through updateSelectedAccount and filter
 * picks through performSearch, while the last filter choice stays in fields so the dialog reopens
 * with it.
 */
package com.braroto.empresascuentas.presentation.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.braroto.empresascuentas.R
import com.braroto.empresascuentas.config.PersonalizeAccountsActivity
import com.braroto.empresascuentas.databinding.ActivityAccountsBinding
import com.braroto.empresascuentas.presentation.adapter.AccountSpinnerAdapter
import com.braroto.empresascuentas.presentation.adapter.AccountsPageAdapter
import com.braroto.empresascuentas.presentation.model.AccountMovementVO
import com.braroto.empresascuentas.presentation.model.AccountVO
import com.braroto.empresascuentas.presentation.viewmodel.AccountDetailViewModel
import com.braroto.empresascuentas.provider.AccountEnterpriseIntegrator
import com.alnezo.PermissionManager
import com.alnezo.presentation.model.PermissionVO
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.PopupModel
import com.elroro.coreui.widgets.movementfilter.MovementFilterFragment
import com.elroro.coreui.widgets.movementfilter.MovementFilterPeriodDates
import com.elroro.coreui.widgets.operations.OperationListener
import com.elroro.coreui.widgets.operations.OperationModel
import com.elroro.coreutils.DateUtils
import com.elroro.nomasystems.util.NomaLog
import com.elroro.utils.DeviceUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import org.koin.android.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements OperationListener so that taps on operations arrive in executeOperation.
 */
class AccountsActivity : BaseActivity(), OperationListener {

    override var TAG: String? = "AccountsMovements"
    /** View model for this activity */
    private val viewModelDelegate by viewModel<AccountDetailViewModel>()
    private lateinit var spinner: Spinner
    override var hasActionBar: Boolean = false
    /**
     * Stays null until setViewPager runs, so the tab observers reach it only through safe calls.
     */
    private var pagerAdapter: AccountsPageAdapter? = null
    /**
     * Holds the dates last chosen in the filter dialog and is null before the first filter; it is
     * handed back to the dialog on each later open.
     */
    var rememberedMovementFilterDates: MovementFilterPeriodDates? = null
    /**
     * Starts at -1 before any filter choice; each dialog result overwrites it and it goes back
     * into show() together with the remembered dates.
     */
    var selectedPeriod = -1


    companion object {
        /**
         * Intent extra keys: ACCOUNTS_NAVIGATION must carry a serializable AccountVO, and
         * ACCOUNT_MORE_OPERATIONS is a boolean that opens the operations page.
         */
        const val ACCOUNTS_NAVIGATION = "AccountsActivity.AccountNavigation"
        const val ACCOUNT_MORE_OPERATIONS = "AccountNavigation.MoreOperations"
    }

    /**
     * Writes semicolon-separated CSV with five localized header columns, then one row per movement
     * in the order accounting date;value date;description;amount;balance, then a blank line and
     * the legal notice. The caller owns the writer and closes it.
     */
    @Throws(IOException::class)
    private fun exportarCuentas(out: OutputStreamWriter, movimientos: List<AccountMovementVO?>){
        out.append(//Crear la cabecera
            resources.getString(R.string.text_csv_fcontable_movements) + ";"
                    + resources.getString(R.string.text_csv_fvalor_movements) + ";"
                    + resources.getString(R.string.text_csv_fconcepto_movements) + ";"
                    + resources.getString(R.string.text_csv_importe_movements) + ";"
                    + resources.getString(R.string.text_csv_saldo_movements));
        out.append("\n")

        // Null entries in the list are skipped and produce no row.
        movimientos.filterNotNull().forEach { //Escribir linea del csv por movimiento
            out.append(DateUtils.formatDate(it.accountingDate, "dd-MM-yyyy") + ";"
                    + DateUtils.formatDate(it.valueDate, "dd-MM-yyyy") + ";"
                    + it.description + ";"
                    + it.amountMovement.amount + ";"
                    + it.posteriorBalance.amount)
            out.append("\n");
        }
        out.append(("\n"));
        out.append(resources.getString(R.string.aviso_legal_fondo_garantia_depositos))
        out.append("\n");
    }

    /**
     * Does nothing until movementsByAccount has a value. The file name carries the time to the
     * minute, so a second export within the same minute truncates and replaces the earlier file.
     */
    private fun exportarMovimientos(){
        if (viewModel.movementsByAccount.value != null){
            val cal = Calendar.getInstance();
            val sdf = SimpleDateFormat("dd-MM-yyyy-HH-mm", Locale.getDefault());
            val fecha = sdf.format(cal.time)
            try {
                val file = File(getExternalFilesDir(null), "Export_"+fecha+".csv");
                file.createNewFile();

                val fout = FileOutputStream(file);
                val myOutWriter = OutputStreamWriter(fout);
                // The finally block closes the writer and the stream even if writing fails; that
                // exception then reaches the catches below and no share is started.
                try {
                    exportarCuentas(myOutWriter, viewModel.movementsByAccount.value!!.movementList)
                } finally {
                    myOutWriter.close();
                    fout.close();
                }
                val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(this,
                        packageName+".provider", file)
                } else {
                    Uri.fromFile(file)
                }
                startActivity(generarIntentCompartir(uri))
            } catch (e: FileNotFoundException) {
                NomaLog.warning("TAG", "FileNotFoundException al exportar Movimientos", e)
            } catch (e: IOException) {
                NomaLog.warning("TAG", "IOException al exportar Movimientos", e)
            }
        }
    }

    /**
     * Builds a plain ACTION_SEND carrying the file as EXTRA_STREAM with the text/csv type. It is
     * started directly, without a chooser.
     */
    private fun generarIntentCompartir(uri: Uri): Intent{
        val intent= Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.type = "text/csv";
        return intent
    }

    /**
     * The cast throws if the ACCOUNTS_NAVIGATION extra is absent. This runs after setViewPager
     * because currentItem only has pages to move to once the adapter is set. It also runs before
     * setupAccountSpinner, which reads the account stored here.
     */
    private fun loadArguments() {
        val accountVO =  intent.getSerializableExtra(ACCOUNTS_NAVIGATION) as AccountVO
        viewModel.selectedAccount.value = accountVO
        viewModel.loadAccounts()
        //If we press on the More button, we position in the operations viewpager page
        if (intent.getBooleanExtra(ACCOUNT_MORE_OPERATIONS, false)){
            val viewPager = findViewById<ViewPager>(R.id.vpAccounts)
            // Page 1 is the operations page; setupObservables may remove that tab later if the
            // account has no operations.
            viewPager.currentItem = 1
        }
    }


    private fun setViewPager() {
        //Create the View Pager
        pagerAdapter = AccountsPageAdapter(this, supportFragmentManager)
        val vpAccounts = findViewById<ViewPager>(R.id.vpAccounts)
        vpAccounts.adapter = pagerAdapter

        //Assign the viewPager to the TabLayout
        val tlAccounts = findViewById<TabLayout>(R.id.tlAccountsTabLayout)
        // Builds the tabs from the adapter's page titles, so tab changes follow
        // removeOperationsTab and restoreOperationsTab.
        tlAccounts.setupWithViewPager(findViewById(R.id.vpAccounts))


        //Control the page changes to show/hide the FAB when movements page is active
        findViewById<ViewPager>(R.id.vpAccounts).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Page 0 is the movements page, and the filter button is visible only there.
            override fun onPageSelected(position: Int) {
                if (position == 0) { findViewById<FloatingActionButton>(R.id.fabFilterMovements).show()
                } else { findViewById<FloatingActionButton>(R.id.fabFilterMovements).hide() }
            }
        })
    }

    /**
     * accountVO is the account that came in the intent. Each emission of accounts replaces the
     * adapter and reselects that account by IBAN.
     */
    private fun setupAccountSpinner(accountVO: AccountVO?) {
        spinner = findViewById(R.id.spinner)
        viewModel.accounts.observe(this, Observer {
            it?.let {
                // The adapter is built from the same list the view model indexes, so spinner
                // positions match the positions given to updateSelectedAccount.
                spinner.adapter = AccountSpinnerAdapter(this, it.toMutableList())
                //If we have just selected an account we search it in the list and select it in the spinner
                accountVO?.let { acc ->
                    spinner.setSelection(it.indexOfFirst { it?.iban == acc.iban })
                }
            }
            // Runs on every emission, including a null list.
            spinner.invalidate()
        })

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.updateSelectedAccount(position)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupObservables() {
        viewModel.selectedAccount.observe(this, Observer { account ->
            account?.let {
                val accountOperations = AccountEnterpriseIntegrator
                    .instance?.getAccountOperations(this, it)

                //Hide/show the Tabs in the page to show or not the Operations
                if (accountOperations == null || accountOperations.isEmpty()){
                    //If its empty we show the first tab
                    findViewById<ViewPager>(R.id.vpAccounts).currentItem = 0;
                    pagerAdapter?.removeOperationsTab()
                    findViewById<ViewPager>(R.id.vpAccounts).invalidate()
                    val tlAccounts = findViewById<TabLayout>(R.id.tlAccountsTabLayout)
                    // Tab mode switches with the tab set: scrollable when operations are hidden,
                    // fixed when they are shown.
                    tlAccounts.tabMode = TabLayout.MODE_SCROLLABLE
                }
                else{
                    pagerAdapter?.restoreOperationsTab()
                    val tlAccounts = findViewById<TabLayout>(R.id.tlAccountsTabLayout)
                    tlAccounts.tabMode = TabLayout.MODE_FIXED
                }
            }
        })

        viewModel.errorDialogMessage.observe(this, Observer {
            // A dialog appears only when getContentIfNotHandled gives back content; the empty
            // lambda means dismissing it does nothing.
            it.getContentIfNotHandled()?.let { err -> showDialogError(err.popup) {} }
        })
    }

    override fun executeOperation(operation: OperationModel) {
        // A read-only operation shows an explanation dialog instead of starting its action intent.
        if (operation.readOnly) {
            showDialogError(PopupModel(
                getString(R.string.read_only_mode_title),
                getString(R.string.read_only_mode_description)))
        } else { startActivity(operation.action) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityAccountsBinding>(this, R.layout.activity_accounts)
        // Uses the toolbar as the action bar with the title hidden and an up arrow, which arrives
        // as android.R.id.home in onOptionsItemSelected.
        this.setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar); this.supportActionBar?.setDisplayShowTitleEnabled(false); this.supportActionBar?.setDisplayHomeAsUpEnabled(true);
        binding.lifecycleOwner = this
        // Gives the layout's binding expressions the view model, and lifecycleOwner lets bound
        // LiveData update the views.
        binding.viewModel = viewModel
        setViewPager()
        loadArguments()
        setupAccountSpinner(viewModel.selectedAccount.value)

        //Open the filter movement dialog
        findViewById<FloatingActionButton>(R.id.fabFilterMovements).setOnClickListener {
            // A new dialog on each tap; its callback stores the period, closes the dialog, runs
            // the search and remembers the dates.
            val filterFragment = MovementFilterFragment()
            filterFragment.setOnGetPeriodDatesListener(object : MovementFilterFragment.OnGetPeriodDatesListener {
                override fun onGetPeriodDates(filterPeriodDates: MovementFilterPeriodDates?, selectedPeriod: Int) {
                    this@AccountsActivity.selectedPeriod = selectedPeriod
                    filterFragment.dismiss()
                    viewModel.performSearch(filterPeriodDates)
                    rememberedMovementFilterDates = filterPeriodDates
                }
            })
            // Passes the previous period and dates so the dialog reopens with the last choice.
            filterFragment.show(supportFragmentManager, "", selectedPeriod, rememberedMovementFilterDates)
        }
        setupObservables()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_accounts_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.copyIban -> {
                // Copies only when an account is selected and has an IBAN.
                viewModel.selectedAccount.value?.iban?.let { DeviceUtils.copyToClipboard(this, it) }
                true
            }
            R.id.shareMovements -> {
                // Export runs only once WRITE_STORAGE is granted; a denial does nothing, and the
                // item is still reported as handled.
                PermissionManager.requestPermission(this, PermissionVO.WRITE_STORAGE) { granted ->
                    if(granted) exportarMovimientos()
                }
                true
            }

            R.id.configAccounts -> {
                val intent = Intent(this, PersonalizeAccountsActivity::class.java)
                // CLEAR_TOP reuses an existing PersonalizeAccountsActivity in the task and clears
                // the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /** Get the view model */
    private val viewModel: AccountDetailViewModel get() = viewModelDelegate
}
