/*
 * Declares the photo backend's HTTP endpoints as a Retrofit service, so a Retrofit instance can
 * turn each method into a request. The request path comes from the method's annotation and the
 * query string from the caller's map. Each response body is converted to EncodeResponseBody by
 * whatever converter that Retrofit instance was built with. Methods that return Call run only when
 * the caller executes them. Methods that take a trailing Continuation are Kotlin suspend
 * functions, which Retrofit resumes with the converted body. The interface holds no state of its
 * own.
 */
package com.milaren.asp.net;

import com.milaren.asp.bean.EncodeResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import okhttp3.MultipartBody;

import kotlin.coroutines.Continuation;

import retrofit2.Call;

import java.util.Map;

public interface PhotoApi {
    /**
     * The call is lazy: nothing is sent until execute() or enqueue(). With an empty map the
     * request goes to the bare path with no query string.
     */
    @GET("/photo/userResource/list.htm")
    Call<EncodeResponseBody> listUserResources(@QueryMap Map<String, String> params);

    /**
     * A path that starts with a slash is resolved from the host root, so any path segment in the
     * base URL is dropped. A base URL ending in /api/ still yields
     * /photo/parameters/getPhoneParametersList.htm on that host.
     */
    @GET("/photo/parameters/getPhoneParametersList.htm")
    Call<EncodeResponseBody> getPhoneParametersList(@QueryMap Map<String, String> params);

    /**
     * The trailing Continuation marks this as a suspend function. It returns Object because a
     * suspended call hands back the coroutine marker instead of a value. A non-2xx status surfaces
     * as an HttpException thrown in the caller's coroutine rather than as a returned body.
     */
    @GET("/photo/favorite/v2/subject/descendants.htm")
    Object listFavoriteSubjectDescendants(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    /**
     * A Call instance is single-use: executing or enqueuing it a second time throws
     * IllegalStateException. A retry must use clone() or a fresh call to this method.
     */
    @GET("/photo/userMember/pay.htm")
    Call<EncodeResponseBody> payMember(@QueryMap Map<String, String> params);

    @GET("/photo/product/query.htm")
    Call<EncodeResponseBody> queryProducts(@QueryMap Map<String, String> params);

    /**
     * Cancelling the coroutine that awaits this suspend call also cancels the underlying HTTP
     * call. A caller that stops waiting therefore does not leave the request running.
     */
    @GET("/photo/img/enhance/v2/task/query.htm")
    Object queryEnhanceTasks(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/userMember/addWithdrawalAccount.htm")
    Call<EncodeResponseBody> addWithdrawalAccount(@QueryMap Map<String, String> params);

    @GET("/photo/article/findArticleList.htm")
    Call<EncodeResponseBody> findArticleList(@QueryMap Map<String, String> params);

    @GET("/photo/user/wallet/getTmpPointsPkgList.htm")
    Object getTmpPointsPackageList(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/img/enhance/v2/record/page.htm")
    Call<EncodeResponseBody> pageEnhanceRecords(@QueryMap Map<String, String> params);

    @GET("/photo/category/addOrEdit.htm")
    Call<EncodeResponseBody> addOrEditCategory(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/findWithdrawalAccount.htm")
    Call<EncodeResponseBody> findWithdrawalAccount(@QueryMap Map<String, String> params);

    @POST("/photo/poster/userPosterDel.htm")
    Call<EncodeResponseBody> deleteUserPoster(@QueryMap Map<String, String> params);

    /**
     * Same path as fetchJigsawTemplates further down. This one suspends, while that one returns a
     * Call for callers outside a coroutine.
     */
    @GET("/photo/jigsawTemplate/list.htm")
    Object listJigsawTemplates(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/community/favorite.htm")
    Call<EncodeResponseBody> favoriteCommunity(@QueryMap Map<String, String> params);

    @GET("/photo/article/favorite.htm")
    Call<EncodeResponseBody> collectArticle(@QueryMap Map<String, String> params);


    /**
     * Shares its path with fetchBasicResource. This is the suspend form, resumed with the
     * converted body, and the other returns a Call the caller must execute.
     */
    @GET("/photo/basic/resource/get.htm")
    Object getBasicResource(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/setting/find.htm")
    Call<EncodeResponseBody> findSetting(@QueryMap Map<String, String> params);

    @GET("/photo/app/msg/page.htm")
    Object pageAppMessages(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    /**
     * Same path as fetchBasicMaterials. Parameters and response type are identical, so the two
     * differ only in how the caller waits for the result.
     */
    @GET("/photo/basic/material/list.htm")
    Object listBasicMaterials(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @POST("/photo/user/canceled.htm")
    Call<EncodeResponseBody> cancelUser(@QueryMap Map<String, String> params);

    @GET("/photo/community/favoriteList.htm")
    Call<EncodeResponseBody> listFavoriteCommunity(@QueryMap Map<String, String> params);

    @GET("/photo/app/getByVersion.htm")
    Call<EncodeResponseBody> getAppByVersion(@QueryMap Map<String, String> params);

    /**
     * A suspend POST: the caller gets the body directly, and a non-2xx status is thrown as
     * HttpException instead of being returned.
     */
    @POST("/photo/3d/updateResourcesReadFlag.htm")
    Object updateResourcesReadFlag(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    /**
     * Uses the v8 path of the toolkit page. getHomePage targets the v8 home page in the same
     * basic/page group.
     */
    @GET("/photo/basic/page/toolkit/v8.htm")
    Object getToolkitPage(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/userMember/myMember.htm")
    Call<EncodeResponseBody> getMyMember(@QueryMap Map<String, String> params);

    @GET("/photo/user/getPhotoUserInfo.htm")
    Call<EncodeResponseBody> getPhotoUserInfo(@QueryMap Map<String, String> params);

    /**
     * Separate server path from findBasicConfigListV2. The two have identical signatures, and
     * calling one never falls back to the other.
     */
    @GET("/photo/basic/findBasicConfigList.htm")
    Call<EncodeResponseBody> findBasicConfigList(@QueryMap Map<String, String> params);

    @GET("/photo/product/findStoreProductList.htm")
    Call<EncodeResponseBody> findStoreProductList(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/getUserProfile.htm")
    Call<EncodeResponseBody> getUserProfile(@QueryMap Map<String, String> params);

    @GET("/photo/friends/trendsList.htm")
    Call<EncodeResponseBody> listFriendTrends(@QueryMap Map<String, String> params);

    @POST("/photo/product/productAddOrEdit.htm")
    Call<EncodeResponseBody> addOrEditProduct(@QueryMap Map<String, String> params);

    @GET("/photo/user/codeSignIn.htm")
    Call<EncodeResponseBody> signInByCode(@QueryMap Map<String, String> params);

    @GET("/photo/friends/unreadNum.htm")
    Call<EncodeResponseBody> getUnreadFriendNum(@QueryMap Map<String, String> params);

    /**
     * The Call-returning twin of getBasicResource on the same path. Choosing between them only
     * changes blocking or callback style versus suspension.
     */
    @GET("/photo/basic/resource/get.htm")
    Call<EncodeResponseBody> fetchBasicResource(@QueryMap Map<String, String> params);

    @POST("/photo/3d/batch3DShowDel.htm")
    Call<EncodeResponseBody> deleteBatch3DShows(@QueryMap Map<String, String> params);

    @POST("/photo/userMember/usePayFeatures.htm")
    Call<EncodeResponseBody> usePayFeatures(@QueryMap Map<String, String> params);

    @GET("/photo/app/adviceType.htm")
    Call<EncodeResponseBody> getAdviceTypes(@QueryMap Map<String, String> params);

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path. A
     * base URL ending in /api/ sends it to /api/photo/userAccessory/qiniuUploadOtherImage.htm,
     * unlike the slash-prefixed endpoints. MultipartBody is itself a RequestBody, so it is sent
     * unchanged with its own multipart Content-Type and boundary. With no query map, every value
     * must be inside the body parts.
     */
    @POST("photo/userAccessory/qiniuUploadOtherImage.htm")
    Call<EncodeResponseBody> uploadOtherImage(@Body MultipartBody body);

    @POST("/photo/friends/follow.htm")
    Call<EncodeResponseBody> followFriend(@QueryMap Map<String, String> params);

    @POST("/photo/3d/uploadPhotoDepth.htm")
    Call<EncodeResponseBody> uploadPhotoDepth(@QueryMap Map<String, String> params);

    /**
     * A suspend GET. Its query map is encoded the same way as for the Call-returning methods, and
     * only the delivery of the result differs.
     */
    @GET("/photo/basic/resource/subject/listChildren.htm")
    Object listResourceSubjectChildren(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/friends/noticeClear.htm")
    Call<EncodeResponseBody> clearFriendNotices(@QueryMap Map<String, String> params);

    /**
     * The POST parameters go in the query string, so the whole payload is limited to what fits in
     * a URL.
     */
    @POST("/photo/statsAppFeature/appFeatureDataNew.htm")
    Call<EncodeResponseBody> postAppFeatureDataNew(@QueryMap Map<String, String> params);

    @POST("/photo/3d/commonTaskSubmit.htm")
    Call<EncodeResponseBody> submitCommonTask(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/listPromotionMemberCards.htm")
    Call<EncodeResponseBody> listPromotionMemberCards(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/orderPay.htm")
    Call<EncodeResponseBody> payOrder(@QueryMap Map<String, String> params);

    /**
     * The v2 variant of the basic config list, on a distinct path under /photo/basic/v2/. It takes
     * the same map and returns the same body type as findBasicConfigList.
     */
    @GET("/photo/basic/v2/findBasicConfigList.htm")
    Call<EncodeResponseBody> findBasicConfigListV2(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/checkPromotionCode.htm")
    Call<EncodeResponseBody> checkPromotionCode(@QueryMap Map<String, String> params);

    @GET("/photo/setting/photoSettingDel.htm")
    Call<EncodeResponseBody> deletePhotoSetting(@QueryMap Map<String, String> params);

    /**
     * Suspend form. The result is delivered to the coroutine, and cancelling that coroutine aborts
     * the request.
     */
    @GET("/photo/3d/getApiTaskNum.htm")
    Object getApiTaskNum(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @POST("/photo/3d/taskImageSearch.htm")
    Call<EncodeResponseBody> searchTaskImage(@QueryMap Map<String, String> params);

    @GET("/photo/alipay/alipayOAuth2AccessToken.htm")
    Call<EncodeResponseBody> getAlipayAccessToken(@QueryMap Map<String, String> params);

    @GET("/photo/miniapp/getWxacodeUnlimited.htm")
    Call<EncodeResponseBody> getWxacodeUnlimited(@QueryMap Map<String, String> params);

    @GET("/photo/category/findList.htm")
    Call<EncodeResponseBody> findCategories(@QueryMap Map<String, String> params);

    /**
     * A suspend POST whose parameters travel only in the query string. The request body Retrofit
     * sends is empty.
     */
    @POST("/photo/user/op4MyFavorite.htm")
    Object operateMyFavorite(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/basic/credential/getCredentialItemList.htm")
    Call<EncodeResponseBody> getCredentialItemList(@QueryMap Map<String, String> params);

    @GET("/photo/user/sendSms.htm")
    Call<EncodeResponseBody> sendSms(@QueryMap Map<String, String> params);

    @GET("/photo/user/register/sendSms.htm")
    Call<EncodeResponseBody> sendRegisterSms(@QueryMap Map<String, String> params);

    @GET("/photo/img/enhance/v2/submitArt.htm")
    Call<EncodeResponseBody> submitEnhanceArt(@QueryMap Map<String, String> params);

    @GET("/photo/product/productDetail.htm")
    Call<EncodeResponseBody> getProductDetail(@QueryMap Map<String, String> params);

    /**
     * The path is used exactly as written. Unlike most endpoints here it has no .htm suffix, and
     * Retrofit appends nothing to it.
     */
    @POST("/photo/product/uploadImagesByAutoCollect")
    Object uploadImagesByAutoCollect(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/basic/resource/item/listBySubject.htm")
    Object listResourceItemsBySubject(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/product/favoriteList.htm")
    Call<EncodeResponseBody> listFavoriteProducts(@QueryMap Map<String, String> params);

    /**
     * Same path as fetchTasksStatus. This suspend form throws HttpException on a non-2xx status,
     * whereas the Call form hands back a Response for the caller to inspect.
     */
    @GET("/photo/3d/tasksStatusQuery.htm")
    Object queryTasksStatus(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/friends/fansList.htm")
    Call<EncodeResponseBody> listFriendFans(@QueryMap Map<String, String> params);

    @POST("/photo/3d/updateGroupTask.htm")
    Object updateGroupTask(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/agent/editLevel.htm")
    Call<EncodeResponseBody> editAgentLevel(@QueryMap Map<String, String> params);

    @POST("/photo/lens/setFavorite.htm")
    Call<EncodeResponseBody> setLensFavorite(@QueryMap Map<String, String> params);

    @GET("/photo/jigsawTemplate/design/listRecommend.htm")
    Object listRecommendJigsawDesigns(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    /**
     * There is no leading slash, so this path is resolved under the base URL's own path rather
     * than from the host root.
     */
    @GET("photo/img/enhance/v2/submitFusionBg.htm")
    Object submitFusionBackground(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/friends/noticeList.htm")
    Call<EncodeResponseBody> listFriendNotices(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/listChargeCards.htm")
    Call<EncodeResponseBody> listChargeCards(@QueryMap Map<String, String> params);

    @GET("/photo/article/getArticleDetail.htm")
    Call<EncodeResponseBody> getArticleDetail(@QueryMap Map<String, String> params);

    @GET("/photo/promotion/getNewcomerDetail.htm")
    Call<EncodeResponseBody> getNewcomerDetail(@QueryMap Map<String, String> params);

    @GET("/photo/ad/list.htm")
    Call<EncodeResponseBody> listAds(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/statsPointBillsSummary.htm")
    Call<EncodeResponseBody> getPointBillsSummary(@QueryMap Map<String, String> params);

    @GET("/photo/agent/getAgentMemberGoodsPromotion.htm")
    Call<EncodeResponseBody> getAgentMemberGoodsPromotion(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/listPayFeatures.htm")
    Call<EncodeResponseBody> listPayFeatures(@QueryMap Map<String, String> params);

    @GET("/photo/agent/getAgentLevelList.htm")
    Call<EncodeResponseBody> listAgentLevels(@QueryMap Map<String, String> params);

    /**
     * The Call-based twin of listJigsawTemplates on the same path. It must be executed or enqueued
     * explicitly.
     */
    @GET("/photo/jigsawTemplate/list.htm")
    Call<EncodeResponseBody> fetchJigsawTemplates(@QueryMap Map<String, String> params);

    @POST("/photo/3d/updateAiTask.htm")
    Object updateAiTask(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @POST("/photo/3d/uploadPhotoInpainting.htm")
    Call<EncodeResponseBody> uploadPhotoInpainting(@QueryMap Map<String, String> params);

    /**
     * A suspend POST. Cancelling the awaiting coroutine cancels the in-flight deletion request on
     * the client side.
     */
    @POST("/photo/3d/deleteTasks.htm")
    Object deleteTasks(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/category/delete.htm")
    Call<EncodeResponseBody> deleteCategory(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/listMemberCards.htm")
    Call<EncodeResponseBody> listMemberCards(@QueryMap Map<String, String> params);

    /**
     * A paged counterpart of listResourceItemsBySubject on a distinct path. Any paging keys must
     * be placed in the query map by the caller.
     */
    @GET("/photo/basic/resource/item/pageBySubject.htm")
    Object pageResourceItemsBySubject(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/lens/delete.htm")
    Call<EncodeResponseBody> deleteLens(@QueryMap Map<String, String> params);

    @GET("/photo/user/signIn.htm")
    Call<EncodeResponseBody> signIn(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/findPresentRecordList.htm")
    Call<EncodeResponseBody> findPresentRecords(@QueryMap Map<String, String> params);

    @GET("/photo/setting/findNew.htm")
    Call<EncodeResponseBody> findNewSetting(@QueryMap Map<String, String> params);

    /**
     * Suspend GET on a nested task path. The caller's coroutine receives the converted body or an
     * HttpException.
     */
    @GET("/photo/img/enhance/v2/task/localgroup/children.htm")
    Object listLocalGroupChildTasks(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/userMember/listPointBills.htm")
    Call<EncodeResponseBody> listPointBills(@QueryMap Map<String, String> params);

    /**
     * A suspend POST paired in the same promotion group with setUserBirthday. Both send their
     * values only in the query string.
     */
    @POST("/photo/promotion/checkBirthAvailable.htm")
    Object checkBirthAvailable(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @POST("/photo/agent/agentMemberGoodsSetPrice.htm")
    Call<EncodeResponseBody> setAgentMemberGoodsPrice(@QueryMap Map<String, String> params);

    @GET("/photo/basic/page/home/v8.htm")
    Object getHomePage(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/poster/userPosterList.htm")
    Call<EncodeResponseBody> listUserPosters(@QueryMap Map<String, String> params);

    /**
     * A suspend POST with an empty body. The query map carries the entire request.
     */
    @POST("/photo/3d/oneKeyRemovalEnhance.htm")
    Object oneKeyRemovalEnhance(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/poster/pageByGroup.htm")
    Object pagePostersByGroup(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/basic/bgm/setBgmFavorite.htm")
    Call<EncodeResponseBody> setBgmFavorite(@QueryMap Map<String, String> params);

    @POST("/photo/wechat/bindUser.htm")
    Call<EncodeResponseBody> bindWechatUser(@QueryMap Map<String, String> params);

    /**
     * The Call-returning twin of queryTasksStatus on the same path. execute() blocks the calling
     * thread, while enqueue() runs the request on OkHttp's dispatcher.
     */
    @GET("/photo/3d/tasksStatusQuery.htm")
    Call<EncodeResponseBody> fetchTasksStatus(@QueryMap Map<String, String> params);

    @GET("/photo/product/findMyProductList.htm")
    Call<EncodeResponseBody> findMyProducts(@QueryMap Map<String, String> params);

    @GET
    Object getByUrl(@Url String url, @QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    /**
     * Relative path without a leading slash, resolved under the base URL's path. It is a POST with
     * parameters only in the query string.
     */
    @POST("photo/3d/upload3DShowPhoto.htm")
    Call<EncodeResponseBody> upload3DShowPhoto(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/findCommissionList.htm")
    Call<EncodeResponseBody> findCommissionList(@QueryMap Map<String, String> params);

    @GET("/photo/agent/reject.htm")
    Call<EncodeResponseBody> rejectAgent(@QueryMap Map<String, String> params);

    @GET("/photo/friends/followList.htm")
    Call<EncodeResponseBody> listFriendFollows(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/findAuthority.htm")
    Call<EncodeResponseBody> findAuthority(@QueryMap Map<String, String> params);

    /**
     * Adds a favorite item. cancelFavoriteItem is the matching removal on the sibling
     * item/cancel.htm path, and both are suspend POSTs.
     */
    @POST("/photo/favorite/v2/item/add.htm")
    Object addFavoriteItem(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/user/editUser.htm")
    Call<EncodeResponseBody> editUser(@QueryMap Map<String, String> params);

    @GET("/photo/app/advice.htm")
    Call<EncodeResponseBody> submitAdvice(@QueryMap Map<String, String> params);

    @GET("/photo/basic/credential/getCredentialTypeList.htm")
    Call<EncodeResponseBody> getCredentialTypeList(@QueryMap Map<String, String> params);

    /**
     * Suspend POST. Like every suspend method here, it resumes the caller with the converted
     * EncodeResponseBody.
     */
    @POST("/photo/promotion/setUserBirthday.htm")
    Object setUserBirthday(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/agent/findAgentCustomerList.htm")
    Call<EncodeResponseBody> findAgentCustomers(@QueryMap Map<String, String> params);

    @GET("/photo/accessoryStyle/add.htm")
    Call<EncodeResponseBody> addAccessoryStyle(@QueryMap Map<String, String> params);

    @POST("/photo/3d/uploadPhotoEnhance.htm")
    Call<EncodeResponseBody> uploadPhotoEnhance(@QueryMap Map<String, String> params);

    @POST("/photo/3d/taskType12.htm")
    Call<EncodeResponseBody> submitTaskType12(@QueryMap Map<String, String> params);

    /**
     * A POST with no body, so the parameters ride in the query string. The response body is
     * converted to EncodeResponseBody like every other endpoint.
     */
    @POST("/photo/userAccessory/uploadToken.htm")
    Call<EncodeResponseBody> getUploadToken(@QueryMap Map<String, String> params);

    @GET("/photo/product/timeline/duration.htm")
    Call<EncodeResponseBody> getTimelineDuration(@QueryMap Map<String, String> params);

    @GET("/photo/user/signOut.htm")
    Call<EncodeResponseBody> signOut(@QueryMap Map<String, String> params);

    @GET("/photo/agent/findAgentOrderList.htm")
    Call<EncodeResponseBody> findAgentOrders(@QueryMap Map<String, String> params);

    @GET("/photo/agent/getAgentInfo.htm")
    Call<EncodeResponseBody> getAgentInfo(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/applyWithdrawal.htm")
    Call<EncodeResponseBody> applyWithdrawal(@QueryMap Map<String, String> params);

    @GET("/photo/agent/findAgentMemberGoodsList.htm")
    Call<EncodeResponseBody> findAgentMemberGoods(@QueryMap Map<String, String> params);

    @GET("/photo/agent/cancel.htm")
    Call<EncodeResponseBody> cancelAgent(@QueryMap Map<String, String> params);

    /**
     * No leading slash, so the path is relative to the base URL's path, as with the other
     * photo/img/enhance/v2 submit paths that lack one.
     */
    @GET("photo/img/enhance/v2/submitWear.htm")
    Object submitEnhanceWear(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @POST("/photo/3d/taskGenerateImage.htm")
    Call<EncodeResponseBody> generateTaskImage(@QueryMap Map<String, String> params);

    @GET("/photo/user/forget.htm")
    Call<EncodeResponseBody> forgetPassword(@QueryMap Map<String, String> params);

    @GET("/photo/agent/getAgentStatistics.htm")
    Call<EncodeResponseBody> getAgentStatistics(@QueryMap Map<String, String> params);

    @GET("/photo/lens/v2/findList.htm")
    Call<EncodeResponseBody> findLensList(@QueryMap Map<String, String> params);

    /**
     * Registers a device token on the server. The matching unbind call further down uses a sibling
     * path under /photo/userMember/.
     */
    @POST("/photo/userMember/uploadUmengDeviceToken.htm")
    Call<EncodeResponseBody> uploadUmengDeviceToken(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/getPresentRecordDetail.htm")
    Call<EncodeResponseBody> getPresentRecordDetail(@QueryMap Map<String, String> params);

    @GET("/photo/statsAppFeature/appFeatureUseTimes.htm")
    Call<EncodeResponseBody> getAppFeatureUseTimes(@QueryMap Map<String, String> params);

    @POST("/photo/promotion/snExchangeApp.htm")
    Call<EncodeResponseBody> exchangeSnApp(@QueryMap Map<String, String> params);

    @GET("/photo/agent/getAgentOrderStatistics.htm")
    Call<EncodeResponseBody> getAgentOrderStatistics(@QueryMap Map<String, String> params);

    /**
     * Relative path without a leading slash. It is resolved beneath the base URL's path instead of
     * from the host root.
     */
    @GET("photo/poster/posterTemplateListV3.htm")
    Call<EncodeResponseBody> listPosterTemplatesV3(@QueryMap Map<String, String> params);

    @GET("/photo/community/hotList.htm")
    Call<EncodeResponseBody> listHotCommunity(@QueryMap Map<String, String> params);

    @GET("/photo/agent/getAgentList.htm")
    Call<EncodeResponseBody> listAgents(@QueryMap Map<String, String> params);

    @GET("/photo/community/list.htm")
    Call<EncodeResponseBody> listCommunity(@QueryMap Map<String, String> params);

    @GET("/photo/wechat/wechatOAuth2AccessToken.htm")
    Call<EncodeResponseBody> getWechatAccessToken(@QueryMap Map<String, String> params);

    @GET("/photo/img/enhance/v2/submitFeatGroup.htm")
    Object submitFeatGroup(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    /**
     * A suspend POST for batch removal. Whatever selects the records must be encoded as string
     * pairs in the query map, because there is no body.
     */
    @POST("/photo/img/enhance/v2/record/removeBatch.htm")
    Object removeEnhanceRecordsBatch(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/product/timeline/home.htm")
    Call<EncodeResponseBody> getTimelineHome(@QueryMap Map<String, String> params);

    @POST("/photo/3d/add3DShow.htm")
    Call<EncodeResponseBody> add3DShow(@QueryMap Map<String, String> params);

    @GET("/photo/basic/bgm/getBgmList.htm")
    Call<EncodeResponseBody> listBgms(@QueryMap Map<String, String> params);

    /**
     * A suspend POST. A non-2xx status is thrown as HttpException, so the caller handles failure
     * with try/catch instead of checking a returned body.
     */
    @POST("/photo/userResource/deleteResourceList.htm")
    Object deleteUserResources(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/userMember/getBankCardBin.htm")
    Call<EncodeResponseBody> getBankCardBin(@QueryMap Map<String, String> params);

    /**
     * The removal counterpart of addFavoriteItem, with the same suspend POST shape and query-only
     * parameters.
     */
    @POST("/photo/favorite/v2/item/cancel.htm")
    Object cancelFavoriteItem(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/userMember/orderSuccess.htm")
    Call<EncodeResponseBody> getOrderSuccess(@QueryMap Map<String, String> params);

    /**
     * Call-based twin of listBasicMaterials on the same path, for callers that are not in a
     * coroutine.
     */
    @GET("/photo/basic/material/list.htm")
    Call<EncodeResponseBody> fetchBasicMaterials(@QueryMap Map<String, String> params);

    @GET("/photo/3d/getApiTaskList.htm")
    Object listApiTasks(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @POST("/photo/userMember/unbindUmengDeviceToken.htm")
    Call<EncodeResponseBody> unbindUmengDeviceToken(@QueryMap Map<String, String> params);

    @GET("/photo/setting/addOrEdit.htm")
    Call<EncodeResponseBody> addOrEditSetting(@QueryMap Map<String, String> params);

    @GET("/photo/userMember/findInviteList.htm")
    Call<EncodeResponseBody> findInviteList(@QueryMap Map<String, String> params);

    /**
     * Relative path with no leading slash, and a suspend POST. The base URL's path is prefixed to
     * it, and the parameters go in the query string.
     */
    @POST("photo/img/enhance/v2/submitArtSceneFusionV2.htm")
    Object submitArtSceneFusion(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/miniapp/send/sms.htm")
    Call<EncodeResponseBody> sendMiniappSms(@QueryMap Map<String, String> params);

    @GET("/photo/favorite/v2/subject/items.htm")
    Object listFavoriteSubjectItems(@QueryMap Map<String, String> params, Continuation<? super EncodeResponseBody> continuation);

    @GET("/photo/userMember/listRewards.htm")
    Call<EncodeResponseBody> listRewards(@QueryMap Map<String, String> params);

    @POST("/photo/product/favorite.htm")
    Call<EncodeResponseBody> favoriteProduct(@QueryMap Map<String, String> params);

    @POST("/photo/product/productDel.htm")
    Call<EncodeResponseBody> deleteProduct(@QueryMap Map<String, String> params);

    @GET("/photo/setting/watermarkAddOrEdit.htm")
    Call<EncodeResponseBody> addOrEditWatermark(@QueryMap Map<String, String> params);

    @POST("/photo/statsAppFeature/appFeatureDaily.htm")
    Call<EncodeResponseBody> postAppFeatureDaily(@QueryMap Map<String, String> params);

    /**
     * A Call is not sent until execute() or enqueue() is called. enqueue() delivers its callback
     * on the callback executor the Retrofit instance is configured with.
     */
    @GET("/photo/product/findProductCategoryList.htm")
    Call<EncodeResponseBody> findProductCategories(@QueryMap Map<String, String> params);
}
