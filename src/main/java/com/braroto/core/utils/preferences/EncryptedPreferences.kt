/*
 * Keeps strings, numbers, booleans, serialized objects and byte blocks in shared preferences, with
 * each value AES-GCM encrypted by write and decrypted by read under one key held in a separate
 * file. The typed getters and setters turn values into UTF-8 text and go through getForm and
 * storeForm on the preferences file, while getBytes and storeBytes use the resources file.
 * masterKey creates the key on first use, so no setup call is needed. Each stored entry is the
 * Base64 of a 12-byte IV followed by the ciphertext and its 128-bit tag.
 */
package com.braroto.core.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Values are stored AES-GCM encrypted under a master key kept in its own file. Byte blocks
 * (resources) live in a file of their own, so deleteAllButResources keeps them.
 */
class EncryptedPreferences(context: Context) {

    private val keyPreferences = context.getSharedPreferences("encrypted_master_key", Context.MODE_PRIVATE)
    private val preferences = context.getSharedPreferences("encrypted_preferences", Context.MODE_PRIVATE)
    private val resources = context.getSharedPreferences("encrypted_resources", Context.MODE_PRIVATE)

    val firebaseToken: String?
        get() = getForm(FIREBASE_TOKEN)

    fun saveFirebaseToken(token: String) = storeForm(FIREBASE_TOKEN, token)

    /**
     * Only "true", in any letter case, reads as true. Any other stored text gives false, and only
     * a missing entry gives defaultValue.
     */
    fun getBoolean(tag: String, defaultValue: Boolean): Boolean = getForm(tag)?.toBoolean() ?: defaultValue

    fun saveBoolean(tag: String, value: Boolean) = storeForm(tag, value.toString())

    /**
     * Stored text that does not parse as an Int, such as "12a", falls back to defaultValue.
     */
    fun getInt(tag: String, defaultValue: Int): Int = getForm(tag)?.toIntOrNull() ?: defaultValue

    fun saveInt(tag: String, value: Int) = storeForm(tag, value.toString())

    fun getForm(tag: String, defaultValue: String): String = getForm(tag) ?: defaultValue

    fun getForm(formName: String?): String? = read(preferences, formName)?.toString(Charsets.UTF_8)

    fun storeForm(formName: String?, formText: String?) {
        // A null text removes the name from both files, the resources file included.
        if (formText == null) delete(formName) else write(preferences, formName, formText.toByteArray(Charsets.UTF_8))
    }

    fun getBytes(formName: String): ByteArray? = read(resources, formName)

    fun storeBytes(formName: String, b: ByteArray) = write(resources, formName, b)

    fun getObject(formName: String): Any? = read(preferences, formName)?.let {
        ObjectInputStream(ByteArrayInputStream(it)).readObject()
    }

    fun storeObject(formName: String, value: Any) {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        write(preferences, formName, bytes.toByteArray())
    }

    fun delete(formName: String?) {
        preferences.edit().remove(formName).apply()
        resources.edit().remove(formName).apply()
    }

    fun deleteAll() {
        deleteAllButResources()
        resources.edit().clear().apply()
    }

    fun deleteAllButResources() {
        preferences.edit().clear().apply()
    }

    /**
     * A new key makes the values stored under the old one unreadable, so they are dropped too.
     */
    fun recreateMasterKey() {
        // deleteAll leaves the key file alone, so only this method and masterKey ever write to it.
        deleteAll()
        keyPreferences.edit().putString(MASTER_KEY, newKey()).apply()
    }

    private fun masterKey(): SecretKeySpec {
        val stored = keyPreferences.getString(MASTER_KEY, null)
            ?: newKey().also { keyPreferences.edit().putString(MASTER_KEY, it).apply() }
        return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
    }

    private fun newKey(): String =
        Base64.encodeToString(KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().encoded, Base64.NO_WRAP)

    private fun write(file: SharedPreferences, key: String?, value: ByteArray) {
        // A fresh random IV on each write keeps two writes of the same value from producing the
        // same stored text.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, masterKey(), GCMParameterSpec(128, iv))
        file.edit().putString(key, Base64.encodeToString(iv + cipher.doFinal(value), Base64.NO_WRAP)).apply()
    }

    private fun read(file: SharedPreferences, key: String?): ByteArray? {
        // A missing entry returns null before any decryption. For example, a 5-byte value is
        // stored as 12 IV bytes, then 5 ciphertext bytes, then 16 tag bytes, 33 in all.
        val data = Base64.decode(file.getString(key, null) ?: return null, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, masterKey(), GCMParameterSpec(128, data, 0, 12))
        // doFinal checks the tag and throws if the data or the key differ from those used at write
        // time, for instance after the key was replaced.
        return cipher.doFinal(data, 12, data.size - 12)
    }

    companion object {
        private const val MASTER_KEY = "MASTER_KEY"
        private const val FIREBASE_TOKEN = "FIREBASE_TOKEN"
    }
}
