package app.core

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** MD5 of a string as 32 lower-case hex digits (split out of app.core.AppConfig; RequestParams signs with it). */
object Md5Hash {
    @JvmStatic
    fun hashString(input: String): String? {
        try {
            val md = MessageDigest.getInstance("MD5")

            md.update(input.toByteArray())

            val digest = md.digest()

            return String.format("%032x", BigInteger(1, digest))
        } catch (e: NoSuchAlgorithmException) {
            // 处理异常
            e.printStackTrace()
        }
        return null
    }
}
