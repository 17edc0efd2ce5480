/*
 * Result returned by RepositoryEnterprise.sendContractsStatsLogin, carrying last-access dates,
 * unread-message fields and optional advertising.
 */
package com.braroto.login.domain.enterprise.model

class EnterpriseContractLog(
    val result: String,
    val dateLastAccess: String,
    val dateTimeLastAccess: String,
    val unreadMessages: String,
    val showUnreadMessages: String,
    val advertising: Advertising?,
    val internalCampaignUrl: String?
)
