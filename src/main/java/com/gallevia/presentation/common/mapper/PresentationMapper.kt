/*
 * Converts transferable products, periodicities, favorites and periodic sendings between the
 * domain or core models and their presentation VOs. Each converter copies fields positionally into
 * the target constructor, so field order must match the constructors. Nullable source fields are
 * often replaced with empty strings, and product types are derived from string tags or the enum.
 */
package com.gallevia.presentation.common.mapper

import com.elroro.core.models.Transferible
import com.gallevia.domain.common.model.PeriodicSending
import com.gallevia.domain.common.model.Periodicity
import com.gallevia.domain.common.model.Transferable
import com.gallevia.domain.common.model.TransferableType
import com.gallevia.domain.internaltransfer.model.Favorite
import com.gallevia.presentation.common.model.PeriodicSendingVO
import com.gallevia.presentation.common.model.PeriodicityVO
import com.gallevia.presentation.common.model.TransferableVO
import com.gallevia.presentation.common.model.TransferibleWrapper
import com.gallevia.presentation.internaltransfer.model.FavoriteVO
import com.gallevia.presentation.transfer.fragment.TransferFragment

/**
 * The type is chosen by comparing the tag to the enum name: "ACCOUNT" gives ACCOUNT, while any
 * other value, including null, gives CARD. Null currency and notification hash become empty
 * strings.
 */
fun Transferible.transform(): TransferableVO = TransferableVO(
    this.alias,
    this.iban,
    this.moneda_host.orEmpty(),
    this.numero,
    this.saldo,
    this.notif_hash_id.orEmpty(),
    if (TransferableType.ACCOUNT.name == this.transferibleType) TransferableType.ACCOUNT else TransferableType.CARD
)

/**
 * The wrapper's transferibleType tag gives the type and is kept as it is; its tipo describes it.
 */
fun TransferibleWrapper.transform(): TransferableVO = TransferableVO(
    this.alias,
    this.iban,
    this.moneda_host,
    this.numero,
    this.saldo,
    this.notif_hash_id,
    if (this.transferibleType == TransferibleWrapper.TYPE_CARD) TransferableType.CARD else TransferableType.ACCOUNT,
    this.tipo,
    this.availableOperations,
    this.transferibleType
)

/**
 * ACCOUNT gets the account tag; every other type gets the card tag.
 */
fun TransferableVO.transformToTransferible(): Transferible = TransferFragment.TransferibleImpl(
    this.alias!!,
    this.iban,
    this.hostCoin,
    this.number,
    this.balance,
    this.notificationHashId,
    if (this.type == TransferableType.ACCOUNT) {
        "Transferible.TYPE_ACCOUNT"
    } else {
        "Transferible.TYPE_CARD"
    },
    this.type.toString()
)

/**
 * A null hostCoin or notificationHashId becomes an empty string here, whereas the reverse mapping
 * below passes them through, so a round trip turns null into "".
 */
fun TransferableVO.transformToTransferable():Transferable = Transferable(
        this.alias,
        this.iban,
        this.hostCoin.orEmpty(),
        this.number,
        this.balance,
        this.notificationHashId.orEmpty(),
        this.type,
        this.typeDescription
    )

/**
 * Null code or description is replaced by an empty string.
 */
fun Periodicity.transform():PeriodicityVO =
        PeriodicityVO(this.code.orEmpty(),this.description.orEmpty())


fun Favorite.transform():FavoriteVO =
        FavoriteVO(this.id,this.description,this.URL,this.notificationHashId,this.commandName)

/**
 * Inverse of the mapping above, copying the same five fields back.
 */
fun FavoriteVO.transform():Favorite =
    Favorite(this.id,this.description,this.URL,this.notificationHashId,this.commandName)

/**
 * A null start date becomes empty, and so does the code when no periodicity is selected; the end
 * date is passed as is.
 */
fun PeriodicSendingVO.transform():PeriodicSending =
        PeriodicSending(this.formatedStartDate.orEmpty(),this.formatedEndDate,this.periodicitySelected?.code.orEmpty())

fun Transferable.transform():TransferableVO = TransferableVO(
        this.alias,
        this.iban,
        this.hostCoin,
        this.number,
        this.balance,
        this.notificationHashId,
        this.type,
        this.typeDescription
    )
