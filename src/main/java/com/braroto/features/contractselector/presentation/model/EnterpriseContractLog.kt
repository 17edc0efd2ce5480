/*
 * Holds the result of logging access to an enterprise contract, with its counts and flags still
 * kept as strings.
 */
package com.braroto.features.contractselector.presentation.model

/**
 * The advertising block keeps its raw string flag and can be null, as can internalCampaignUrl.
 */
class EnterpriseContractLog (val result: String,
                                      val dateLastAccess: String,
                                      val dateTimeLastAccess: String,
                                      val unreadMessages: String,
                                      val showUnreadMessages: String,
                                      val advertising: Advertising?,
                                      val internalCampaignUrl: String?)
