package com.milaren.asp.ui.pat;

import com.google.gson.reflect.TypeToken;
import com.milaren.asp.response.PhotoLensDto;

import java.util.ArrayList;

// 定义Gson解析类型
public final class BasePatFilterActivity$doInitView$17 extends TypeToken<ArrayList<PhotoLensDto>>{}
