/*
 * Reads the device's email and phone entries through the contacts provider and returns them as
 * destinatary contacts. Each public getter queries one content URI and turns every row into a
 * contact holding a single address or number. It then passes the list through cleanContactList,
 * which merges rows sharing a display name and sorts them by name. An empty result comes back as
 * Result.Error, so a Response never carries an empty list.
 */
package com.gallevia.data.destinatary

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract

import com.elroro.core.Result
import com.gallevia.domain.destinatary.model.DestinataryContact

class ContactDataSource(val context: Context) :
    DestinataryDataSource {

    private fun getAllEmailContacts(contentResolver: ContentResolver): List<DestinataryContact> {
        val listaEmails = ArrayList<DestinataryContact>()
        // Column order matters: the loop reads index 0 as the row id, 1 as the display name and 4
        // as the address.
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Email._ID,
            ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Email.PHOTO_ID,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID,
            ContactsContract.CommonDataKinds.Email.DATA,
        )
        // With no selection or sort order, every email row comes back, and a null cursor is
        // treated as zero rows.
        val cursor: Cursor? = contentResolver?.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            projection,
            null,
            null,
            null
        )

        try {
            if ((cursor?.count ?: 0) > 0) {
                while (cursor?.moveToNext() == true) {
                    val id = cursor.getString(0)
                    // A missing display name becomes empty, so cleanContactList later groups all
                    // unnamed rows together.
                    val name = (cursor.getString(1) ?: "").capitalize()
                    // Every space is stripped, not only the leading and trailing ones.
                    val email = cursor.getString(4).replace(" ", "").trim().trim()

                    listaEmails.add(DestinataryContact(id, name, listOf(email.trim())))
                }
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor?.let {
                cursor.close()
            }
        }
        return cleanContactList(listaEmails.toList())
    }

    private fun getAllPhoneContacts(contentResolver: ContentResolver): List<DestinataryContact> {
        val listaTelefonos = ArrayList<DestinataryContact>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
        )
        val cursor: Cursor? = contentResolver?.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            null
        )

        try {
            if ((cursor?.count ?: 0) > 0) {
                while (cursor?.moveToNext() == true) {
                    val id = cursor.getString(0)
                    val name = (cursor.getString(1) ?: "").capitalize()
                    // Inner spaces are removed as well, so "600 11 22" becomes "6001122"; other
                    // separators such as dashes stay.
                    val phone = cursor.getString(4).replace(" ", "").trim()
                    listaTelefonos.add(DestinataryContact(id, name, listOf(phone)))
                }
            }
        } finally {
            cursor?.let {
                cursor.close()
            }
        }
        return cleanContactList(listaTelefonos.toList())
    }

    /**
     * Merges contacts by exact display name: on a repeat, the two data lists are joined with
     * duplicates removed, and the later row's id is kept. For example ("1","Ana",[x]) then
     * ("7","Ana",[y,x]) gives ("7","Ana",[x,y]). Names differing only in case stay separate.
     */
    private fun cleanContactList(contactList: List<DestinataryContact>): List<DestinataryContact> {

        val dest = mutableMapOf<String, DestinataryContact>()
        contactList.forEach {
            if (dest.containsKey(it.name)) {
                dest[it.name]?.let { mContact ->
                    val newMailList = mutableListOf<String>()
                    newMailList.addAll(mContact.data)
                    newMailList.addAll(it.data)

                    dest[it.name] = DestinataryContact(it.id, it.name, newMailList.distinct())
                }
            } else {
                dest.put(it.name, it)
            }
        }
        return dest.values.sortedBy { it.name }.toList()
    }

    override fun getEmailContactList(): Result<List<DestinataryContact>> {
        val contentResolver: ContentResolver = context.contentResolver
        val listaEmails = getAllEmailContacts(contentResolver)
        if (listaEmails.isNotEmpty()) {
            return Result.Response(listaEmails)
        }
        return Result.Error()
    }

    override fun getPhoneContactList(): Result<List<DestinataryContact>> {
        val contentResolver: ContentResolver = context.contentResolver
        val listaTelefonos = getAllPhoneContacts(contentResolver)
        if (listaTelefonos.isNotEmpty()) {
            return Result.Response(listaTelefonos)
        }
        return Result.Error()
    }
}
