package com.milaren.asp.ui.solvoRia

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.SolvoRiaTaskItem

/**
 * 任务列表类型令牌，用于 Gson 泛型解析。
 */
class TaskListTypeToken : TypeToken<ArrayList<SolvoRiaTaskItem>>()
