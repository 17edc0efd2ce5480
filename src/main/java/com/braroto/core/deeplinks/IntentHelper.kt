/*
 * Builds the Intents the app uses to open its own screens and to hand off to the dialer, browser
 * and mail apps. Every method is stateless: it takes a Context, or just a Uri for the external
 * actions, and creates one Intent. For app screens it copies the caller's arguments into extras
 * under string keys that the target screen reads back, then adds launch flags, most often
 * CLEAR_TOP. Optional arguments usually become extras only when they are non-null, while some
 * booleans and ids are written on every call. Nothing here starts an activity, so the caller must
 * pass the returned intent to startActivity or a similar call.
 */
package com.braroto.core.deeplinks

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.Intent.ACTION_SEND
import android.content.Intent.ACTION_VIEW
import android.content.Intent.EXTRA_CC
import android.content.Intent.EXTRA_EMAIL
import android.content.Intent.EXTRA_SUBJECT
import android.content.Intent.EXTRA_TEXT
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_NO_HISTORY
import android.net.MailTo
import android.net.Uri
import android.os.Bundle

import com.braroto.R
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancasign.presentation.activity.OperationBoxActivity
import com.braroto.abancasign.presentation.activity.OperationDetailActivity
import com.braroto.abancasign.presentation.model.BaseOperationVO
import com.braroto.carrouselnovedades.InfoNovedadesActivity
import com.braroto.empresas.cards.presentation.activity.CardDetailActivity
import com.braroto.empresas.cards.presentation.model.CardNavigation
import com.braroto.empresas.cards.presentation.model.CardVO
import com.braroto.empresascuentas.presentation.activities.AccountsActivity
import com.braroto.empresascuentas.presentation.model.AccountVO
import com.braroto.features.contractselector.presentation.activity.ContractsActivity
import com.braroto.features.infoinstallation.ui.InstallationInfoActivity
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.overview.OverviewTabManager
import com.braroto.features.pinrecovery.PinRecoveryActivity
import com.braroto.features.settings.about.AboutDetailActivity
import com.braroto.features.settings.about.AboutMenuActivity
import com.braroto.features.settings.about.GenericInfoActivity
import com.braroto.features.settings.personalize.PersonalizeMenuActivity
import com.braroto.features.settings.personalize.changepin.ChangePinActivity
import com.braroto.features.settings.security.SecuritySettingsActivity
import com.braroto.features.settings.security.newdevice.NewDeviceActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.login.presentation.activity.LoginErrorActivity
import com.braroto.provision.ProvisionActivity
import com.braroto.provision.ProvisionSMSHelpActivity
import com.alnezo.presentation.FPSetupActivity
import com.alnezo.presentation.Permission
import com.alnezo.presentation.ReinforcementPermissionsActivity
import com.zenrivan.e_correspondencia.ECorrespondenciaActivity
import com.elroro.coreui.commonui.AccessibilityActivity
import com.elroro.coreui.errorhandling.OkErrorModel
import com.elroro.coreui.errorhandling.TimeOutActivity
import com.elroro.coreui.operationsuccess.AnyIconSuccessRow
import com.elroro.coreui.operationsuccess.AnyTextSuccessRow
import com.elroro.coreui.operationsuccess.AnyTitleSuccessRow
import com.elroro.coreui.operationsuccess.GenericSuccessActivity
import com.elroro.coreutils.OpenForTests
import com.gallevia.domain.common.model.TransferableType
import com.gallevia.presentation.common.SendMoneyActivity
import com.gallevia.presentation.common.model.TransferableVO
import com.gallevia.presentation.internaltransfer.activity.InBankTransfersActivity
import com.gallevia.presentation.transfer.activity.TransfersActivity

import java.util.Hashtable

/**
 * Builds the intents used to navigate between the app's screens.
 */
@OpenForTests
object IntentHelper {

    /**
     * URL_AD and DEEP_LINK are added only when given, but SELECTED_TAB_ID is written on every call
     * and defaults to the account tab. CLEAR_TOP means that if an OverviewActivity is already in
     * the task, the screens above it are closed instead of stacking a second copy.
     */
    fun overviewActivityIntent(context: Context, deepLink: String? = null, selectedTabId: Int? = OverviewTabManager.ACCOUNT_TAB_ID, urlAd: String? = null): Intent {
        return Intent(context, OverviewActivity::class.java).apply {
            urlAd?.let {
                putExtra("URL_AD", it)
            }
            deepLink?.let {
                putExtra("DEEP_LINK", deepLink)
            }
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("SELECTED_TAB_ID", selectedTabId)
        }
    }

    /**
     * Both deepLink and uri are stored under the same DEEP_LINK key. Because uri is written
     * second, it replaces deepLink when both are passed. OPEN_LOGIN_KEYBOARD is always present,
     * false by default, and TOKEN is added only when non-null.
     */
    fun startActivityIntent(context: Context, deepLink: Uri? = null, openLoginKeyboard: Boolean = false, token: String? = null, uri: Uri? = null): Intent {
        return Intent(context, LoginActivity::class.java).apply {
            putExtra("OPEN_LOGIN_KEYBOARD", openLoginKeyboard)
            deepLink?.let {
                putExtra("DEEP_LINK", deepLink)
            }
            token?.let {
                putExtra("TOKEN", it)
            }
            uri?.let {
                putExtra("DEEP_LINK", uri)
            }

            // CLEAR_TOP and CLEAR_TASK are both requested so that login does not sit on top of
            // earlier screens.
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    fun aboutDetailActivityIntent(context: Context): Intent {
        return Intent(context, AboutDetailActivity::class.java).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun pinRecoveryActivity(context: Context): Intent {
        return Intent(context, PinRecoveryActivity::class.java).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * Provision gets the same CLEAR_TOP and CLEAR_TASK pair as the login intent, unlike the plain
     * CLEAR_TOP screens around it.
     */
    fun provisionActivityIntent(context: Context): Intent {
        return Intent(context, ProvisionActivity::class.java).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    fun genericInfoActivityIntent(context: Context): Intent {
        return Intent(context, GenericInfoActivity::class.java).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * INCORRECT_PIN and SHOW_HELP are written on every call, so the error screen can read them
     * without checking whether they exist. The deep link is passed along only when present.
     */
    fun loginErrorActivity(context: Context, incorrectPin: Boolean = false, showHelp: Boolean = false, deeplinkUri: Uri? = null
    ) = Intent(context, LoginErrorActivity::class.java).apply {
        putExtra("INCORRECT_PIN", incorrectPin)
        putExtra("SHOW_HELP", showHelp)
        deeplinkUri?.let { putExtra("DEEP_LINK", it) }
        addFlags(FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * Always builds three rows in a fixed order: title, check icon, then text. With a null
     * okErrorModel, the title and text rows are still added but hold null. The final action
     * defaults to the finish value and switches to the overview value only for BASE_SCREEN_ACTION;
     * every other action, and null, keeps the finish value.
     */
    fun okActivity(context: Context, action: ModelAction.Acciones? = null,
        okErrorModel: OkErrorModel? = null): Intent {
        val rows: ArrayList<Any> = ArrayList()
        var screenName = "GenericSuccessActivity.FINAL_ACTION_FINISH"
        when (action) {
            ModelAction.Acciones.BASE_SCREEN_ACTION -> screenName = "GenericSuccessActivity.FINAL_ACTION_OVERVIEW"
            else -> {}
        }
        rows.add(AnyTitleSuccessRow(okErrorModel?.title))
        rows.add(AnyIconSuccessRow(R.drawable.ic_check_on))
        rows.add(AnyTextSuccessRow(okErrorModel?.text))
        return Intent(context, GenericSuccessActivity::class.java).apply {
            putExtra("GenericSuccessActivity.PARAM_ROWS", rows)
            putExtra("GenericSuccessActivity.PARAM_FINAL_ACTION", screenName)
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * NEW_TASK lets this intent be started from a context that is not an activity, for example
     * when a session times out outside any screen.
     */
    fun timeOutActivity(context: Context): Intent {
        return Intent(context, TimeOutActivity::class.java).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK)
        }
    }

    fun newDeviceActivityIntent(context: Context): Intent {
        return Intent(context, NewDeviceActivity::class.java).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun securitySettingsActivityIntent(context: Context): Intent {
        return Intent(context, SecuritySettingsActivity::class.java).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun fingerprintSetupActivityIntent(context: Context): Intent {
        return Intent(context, FPSetupActivity::class.java).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK starts the carousel as the root of a fresh task and drops
     * whatever that task held before.
     */
    fun carruselActivityIntent(context: Context): Intent {
        return Intent(context, InfoNovedadesActivity::class.java).apply {
            addFlags(FLAG_ACTIVITY_NEW_TASK)
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    fun provisionSMSHelpActivityIntent(context: Context): Intent {
        return Intent(context, ProvisionSMSHelpActivity::class.java).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun aboutActivityIntent(context: Context): Intent {
        return Intent(context, AboutMenuActivity::class.java).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun changePinActivityIntent(context: Context): Intent {
        return Intent(context, ChangePinActivity::class.java).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * Uses the same ChangePinActivity as the plain change-PIN intent. What differs is the extra:
     * the PIN digits go in as an ArrayList, which is Serializable, under the forced-change key.
     */
    fun forceChangePinActivityIntent(context: Context, pin: ArrayList<Int>): Intent {
        return Intent(context, ChangePinActivity::class.java).apply {
            putExtra("ChangePinActivity.ForcedChangedParam", pin)
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun personalizeMenuActivityIntent(context: Context): Intent {
        return Intent(context, PersonalizeMenuActivity::class.java).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * Carries no launch flags, unlike most screens here. Only the FINGERPRINT permission tells the
     * reinforcement screen what to ask for.
     */
    fun fingerprintReinforcementActivity(context: Context): Intent {
        return Intent(context, ReinforcementPermissionsActivity::class.java)
            .putExtra("PERMISSION", Permission.FINGERPRINT)
    }

    /**
     * Caller-supplied activityFlags are added on top of CLEAR_TOP rather than replacing it. The
     * Bundle is merged into the intent's extras. HASH_MENSAJE appears only when hash is non-null,
     * while IR_A_BUSQUEDA is always set, false by default.
     */
    fun eCorrespondenceActivity(context: Context, hash: String? = null, irABusqueda: Boolean = false, activityFlags: Int? = null): Intent {
        return Intent(context, ECorrespondenciaActivity::class.java).apply {
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)

            activityFlags?.let { addFlags(it) }
            val bundle = Bundle()
            hash?.let { bundle.putString("HASH_MENSAJE", it) }
            bundle.putBoolean("IR_A_BUSQUEDA", irABusqueda)
            putExtras(bundle)
        }
    }

    fun accountsActivityIntent(context: Context, account: AccountVO): Intent {
        return Intent(context, AccountsActivity::class.java).apply {
            putExtra("AccountsActivity.AccountNavigation", account)
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * The single card is wrapped in a one-element list inside a CardNavigation, tagged with the
     * "Movements" navigation event name.
     */
    fun cardDetailIntent(context: Context, card: CardVO): Intent {
        return Intent(context, CardDetailActivity::class.java).apply {
            putExtra(
                "CardDetailActivity.CardNavigation",
                CardNavigation(
                    "CardNavigationEvent.Movements", arrayListOf(card), 0
                )
            )
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * Turns an account into the TransferableVO shape that the send-money screen expects as its
     * "Source" extra, marked as an account type.
     */
    fun sendMoneyActivityFromAccountIntent(context: Context, source: AccountVO): Intent {
        return Intent(context, SendMoneyActivity::class.java).apply {
            // The account IBAN fills both iban and number, and the total balance stands in as
            // the available balance.
            putExtra("Source", TransferableVO(
                alias = source.alias,
                iban = source.iban,
                hostCoin = source.totalBalance.currencyCode,
                number = source.iban,
                balance = source.totalBalance.centsAmount,
                notificationHashId = source.apiId,
                type = TransferableType.ACCOUNT,
                typeDescription = source.typeFromString.name,
                availableOperations = source.availableOperations,
                transferibleType = "EnterpriseTransferible.TYPE_ACCOUNT"
            ))
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * Builds the card counterpart of the account source. The PAN fills both iban and number.
     * Currency and balance come from drawnBalance, so both are null when the card has no drawn
     * balance.
     */
    fun sendMoneyActivityFromCardIntent(context: Context, source: CardVO): Intent {
        return Intent(context, SendMoneyActivity::class.java).apply {
            putExtra("Source", TransferableVO(
                alias = source.alias,
                iban = source.pan,
                hostCoin = source.drawnBalance?.currencyCode,
                number = source.pan,
                balance = source.drawnBalance?.centsAmount,
                notificationHashId = source.apiId,
                type = TransferableType.CARD,
                typeDescription = source.type,
                availableOperations = source.availableOperations,
                transferibleType = "EnterpriseTransferible.TYPE_CARD"
            ))
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun operationDetailIntent(context: Context, operation: BaseOperationVO): Intent {
        return Intent(context, OperationDetailActivity::class.java).apply {
            putExtra("operation", operation)
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * The source TransferableVO is attached only when given, under the same "Source" key the
     * send-money intents use.
     */
    fun transfersActivity(context: Context, source: TransferableVO? = null, transfersBundle: Hashtable<*, *>? = null): Intent {
        return Intent(context, TransfersActivity::class.java).apply {
            source?.let{ putExtra("Source", it) }
            transfersBundle?.let{ putExtra("", it) }
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * Same shape as transfersActivity. The request table uses the key defined by
     * InBankTransfersActivity itself, so sender and receiver share one constant.
     */
    fun inbankTransfersActivity(context: Context, source: TransferableVO? = null, inbankTransfersBundle: Hashtable<*, *>? = null): Intent {
        return Intent(context, InBankTransfersActivity::class.java).apply {
            source?.let{putExtra("Source", it)}
            inbankTransfersBundle?.let{ putExtra(InBankTransfersActivity.BUNDLE_INBANK_TRANSFER_REQUEST, it)}
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * setFlags replaces any flags instead of adding to them. NO_HISTORY keeps this screen out of
     * the back stack once the user leaves it.
     */
    fun getInstallationInfoActivityIntent(source: Context): Intent {
        return Intent(source, InstallationInfoActivity::class.java).setFlags(FLAG_ACTIVITY_NO_HISTORY)
    }

    fun getOperationBoxActivityIntent(source: Context): Intent {
        return Intent(source, OperationBoxActivity::class.java)
    }

    /**
     * CLEAR_TOP is set before apply, so the deep-link extra added inside apply does not touch the
     * flags. The method always builds an intent, even though its return type is nullable.
     */
    fun getContractsListActivityIntent(context: Context, deepLink: Uri? = null): Intent? {
        return Intent(context, ContractsActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).apply {
            deepLink?.let { putExtra("DEEP_LINK", it) }
        }
    }

    fun getAccessibilityIntent(context: Context): Intent {
        return Intent(context, AccessibilityActivity::class.java)
    }

    /**
     * ACTION_DIAL opens the dialer with the number from the uri filled in and leaves placing the
     * call to the user.
     */
    fun getDialActionIntent(uri: Uri) =
        Intent(ACTION_DIAL).setData(uri)

    /**
     * Leaves the choice of handler to the system, such as a browser for web links.
     */
    fun openLink(uri: Uri) = Intent(ACTION_VIEW, uri)

    fun getMailIntent(uri: Uri): Intent {
        val mailTo = MailTo.parse(uri.toString())

        return Intent(ACTION_SEND)
            .putExtra(EXTRA_EMAIL, arrayOf(mailTo.to))
            .putExtra(EXTRA_TEXT, mailTo.body)
            .putExtra(EXTRA_SUBJECT, mailTo.subject)
            .putExtra(EXTRA_CC, mailTo.cc?.let { arrayOf(it) })
            .setType("message/rfc822")
    }
}
