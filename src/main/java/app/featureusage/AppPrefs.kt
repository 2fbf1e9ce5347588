/*
 * Reads and writes app settings and cached objects in PreferenceStore under fixed string keys,
 * using the application context from AppConfig in every call. Objects such as the category list,
 * the one-key config, the puzzle template and the logged-in user are stored as JSON text through
 * JsonUtil, and an empty string means absent. The stored user supplies the name in the per-user
 * surplus-count keys, so getSurplusCount and reportSurplusCount depend on user being set.
 */
package app.featureusage

import com.easy.core.AppConfig
import com.milaren.asp.App
import com.milaren.asp.bean.OnekeyPatConfig
import com.milaren.asp.bean.PuzzleTemplateItem
import com.milaren.asp.response.CategoryList
import com.milaren.asp.response.LoginResult
import app.screen.DateUtils
import json.JsonUtil
import prefs.PreferenceStore
import app.authority.FindAuthorityRepository
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 应用配置存储
 * 通过 JSON 序列化存储复杂对象
 */

/**
 * 剩余次数以 "{ 日期 : 次数 }" 的形式按用户保存
 */
fun reportSurplusCount(value: String) {
   // Today's stored count plus one, so a stored count of 2 for today gives 3; it stays null when
   // no count for today's date can be read.
   val integer = getSurplusCount(value)?.let {it + 1 }
    val date = DateUtils.instance.formatNow()
    // The count is only written when FindAuthorityRepository reports zero or fewer points;
    // otherwise nothing is stored.
    if(FindAuthorityRepository.getPoints()<=0){
          var userName = user?.userName

        val appConfig = (AppConfig.instance)
      // The whole record is overwritten, so only today's entry remains, and getSurplusCount reads
      // it back by today's date.
      val countJson = "{ " + date + " : " + integer + " }"
      PreferenceStore.put(
            appConfig.application.applicationContext,
            userName + "_surplusCount4" + value,
            countJson
        )
  }

}
fun setCategory(category: CategoryList?) {
  val appConfig = (AppConfig.instance)
  // A null category is stored as an empty string, which getCategory turns back into null.
  if (category == null) {
      PreferenceStore.put(appConfig.application.applicationContext, "Category", "")
  } else {
      PreferenceStore.put(
          appConfig.application.applicationContext,
          "Category",
          JsonUtil.toJson(category)
      )
  }
}

fun getCategory(): CategoryList? {
  val appConfig = (AppConfig.instance)
  val json = PreferenceStore.get(appConfig.application.applicationContext, "Category", "") as? String
  return if (json.isNullOrEmpty()) null else JsonUtil.fromJson(
      CategoryList::class.java,
      json
  )
}
/**
 * This only reads the count and defaults to 0. The date is formatted with Locale.US, so the key
 * format does not depend on the device locale.
 */
fun getCodeNum(message: String): Int {
  // key 中带有当前日期，跨天后计数从0开始
  val currentTimeMillis = System.currentTimeMillis()
  val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
  val date: String = df.format(currentTimeMillis)
  val appConfig = (AppConfig.instance)
  val key: String = "GetCodeNum" + message + date
  val count = PreferenceStore.get(appConfig.application.applicationContext, key, 0)
  return count as Int
}
/**
 * The key carries App.keySuffix, and getOnekeyPatConfig must build the same key to find this
 * value.
 */
fun setOnekeyPatConfig(config: OnekeyPatConfig) {
  val appConfig = (AppConfig.instance)
  PreferenceStore.put(
      appConfig.application.applicationContext,
      "OnekeyPatConfig" + App.keySuffix,
      JsonUtil.toJson(config)
  )
}
   fun getOnekeyPatConfig(): OnekeyPatConfig {
  val appConfig = (AppConfig.instance)
  val json =
      PreferenceStore.get(
          appConfig.application.applicationContext,
          "OnekeyPatConfig" + App.keySuffix, "") as? String
  // This never returns null: an empty value, or JSON that parses to null, yields a config with an
  // empty LinkedHashMap.
  if (json.isNullOrEmpty()) return OnekeyPatConfig(LinkedHashMap())
  return JsonUtil.fromJson(
      OnekeyPatConfig::class.java,
      json
  ) ?: OnekeyPatConfig(LinkedHashMap())
}
   fun getProductCode(): String {
  val appConfig = (AppConfig.instance)
  return PreferenceStore.get(appConfig.application.applicationContext, "ProductCode", "") as String
}
fun getPuzzleTemplateItem(): PuzzleTemplateItem? {
  val appConfig = (AppConfig.instance)
  val json =
      PreferenceStore.get(appConfig.application.applicationContext, "PuzzleTemplateItem", "") as? String
  return if (json.isNullOrEmpty()) null else JsonUtil.fromJson(
      PuzzleTemplateItem::class.java,
      json
  )
}
/**
 * The key starts with the user name, which becomes the text "null" when no user is stored.
 */
fun getSurplusCount(value: String): Int? {
            val userName = user?.userName
       val appConfig = AppConfig.instance
      val countJson = PreferenceStore.get(appConfig.application.applicationContext, userName+"_surplusCount4"+value, "") as String
  // A missing record, or text without braces, counts as 0 before any parsing is tried.
  if(countJson.isEmpty()) return 0
  if (!countJson.contains("{") || !countJson.contains("}")) {
      return 0
  }
  val date = DateUtils.instance.formatNow()
  return try {
  // The result is null when today's date has no entry, and any parse exception gives 0.
  JsonUtil.getValue(countJson, date)?.asInt
  } catch (e: Exception) {
  0
  }
}
fun getUmengDeviceToken(): String {
  val appConfig = (AppConfig.instance)
  val value = PreferenceStore.get(appConfig.application.applicationContext, "umengDeviceToken", "") as String
  return value
}
var user: LoginResult.UserInfo?
    get() {
  val appConfig = (AppConfig.instance)
  val json = PreferenceStore.get(appConfig.application.applicationContext, "user", "") as? String
  return if (json.isNullOrEmpty()) null else JsonUtil.fromJson(
      LoginResult.UserInfo::class.java,
      json
  )
    }     set(value) {
        // Logging out clears the product code and category, and sets both picture flags to false.
        if (value == null) {
            PreferenceStore.put((AppConfig.instance).application.applicationContext, "user", "")
            PreferenceStore.put((AppConfig.instance).application.applicationContext, "ProductCode", "")
            setCategory(null)
            PreferenceStore.put(AppConfig.instance.application.applicationContext, "IsShowProductInPicture", false)
            PreferenceStore.put(AppConfig.instance.application.applicationContext, "IsShowTimeInPicture", false)
        } else {
            // A non-null user only replaces the stored user JSON; the other keys are left as they
            // are.
            PreferenceStore.put(
                AppConfig.instance.application.applicationContext,
                "user",
                JsonUtil.toJson(value)
            )
        }
    }
     fun getVolume(): Int {
  val appConfig = (AppConfig.instance)
  // The default is 0, and the parse round trip returns the same number.
  val value = PreferenceStore.get(appConfig.application.applicationContext, "videoVolume", 0) as Int
  return Integer.parseInt(value.toString())
}
fun getWatermarkType(): Int {
  val appConfig = (AppConfig.instance)
  val watermarkType =
      PreferenceStore.get(appConfig.application.applicationContext, "WatermarkType", 0) as Int
  return watermarkType
}
  fun setAdjustMenuList(list: List<*>) {
  val appConfig = (AppConfig.instance)
  PreferenceStore.put(
      appConfig.application.applicationContext,
      "AdjustMenuList",
      JsonUtil.toJson(list)
  )
}
