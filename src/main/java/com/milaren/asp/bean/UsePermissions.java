/*
 * Tracks which paid features an action needs, decides per feature whether usage can be deducted or
 * must be paid for, then prices and reports them. Callers register feature codes with
 * addPermission and run checkFreeTimes to split them into deductionTimes and unDeductedTimes,
 * using the points balance and App.appFeatureUseTimesList. calculateDeduction then sums points,
 * price and card ids for the unpaid ones from App.cardList. reportPermissions posts usage stats
 * and the unpaid feature list, then calls reset so the instance can serve the next action. The
 * three maps and the pricing fields are state shared between these steps, and each later step
 * reads what the earlier ones left.
 */
package com.milaren.asp.bean;

import android.util.Base64;

import com.milaren.asp.App;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.DeviceCallback;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.AppFeatureUseTimes;
import com.milaren.asp.response.AppFeatureUseTimesList;
import com.milaren.asp.response.FindAuthority;

import app.authority.FindAuthorityRepository;
import app.authority.UsePayFeaturesCallback;
import app.authority.UsePermissionsChecker;
import app.device.FeatureCodeNames;
import app.geo.Enums;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import json.JsonUtil;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import logging.Logger2;
import app.listeners2.PathJoiner;
import kotlin.text.StringsKt;
import app.screen.DateUtils;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class UsePermissions {

    private final String TAG = "UsePermissions";

    /**
     * Prefix of every reported serial, as module/featureCode; it stays empty until setModule is
     * called.
     */
    private String module = "";
    /**
     * Passed unchanged as the last field of each AppFeatureDailyRequest.
     */
    private String eventTarget = "";

    /**
     * 需要使用的权限
     * key 权限名字
     */
    private HashMap<String, PayFeature> permissionsType = new HashMap<>();
    /**
     * 可以直接扣次数的权限
     */
    private HashMap<String, PayFeature> deductionTimes = new HashMap<>();
    /**
     * 次数不足、未扣次数的权限
     */
    private HashMap<String, PayFeature> unDeductedTimes = new HashMap<>();
    /**
     * Raised by checkFreeTimes when a key that missed the points rule has a usage total of 0. It
     * is cleared at the start of each check and by reset.
     */
    private boolean isNeedDiamond;
    /**
     * When non-empty, calculateDeduction prices only the card whose type equals this code; reset
     * leaves it in place.
     */
    private String authCode = "";
    /**
     * Comma-joined ids of the cards priced for unDeductedTimes, with no trailing comma. It is only
     * written when at least one card was found.
     */
    private String payFeatureIds = "";
    /**
     * Id the purchase refers to: the authCode card id, or else the same joined list as
     * payFeatureIds. reset does not clear it.
     */
    private String toPayId = "";
    /**
     * Unlock price written by the latest calculateDeduction run.
     */
    private double totalPrice;
    /**
     * Name of the last card priced; among several features, which card is last depends on HashMap
     * iteration order.
     */
    private String unlockName = "";
    /**
     * Shown name. calculateDeduction fills it only when it is blank, so a value from
     * setUnlockDisplayName survives.
     */
    private String unlockDisplayName = "";

    /**
     * Registers a feature code for the next check. A repeated key replaces the earlier PayFeature,
     * so the last rate and remark win. The PayFeature id starts out as the key itself until
     * calculateDeduction swaps in a card id.
     */
    public final void addPermission(final String key, final String rate, final String remark) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(rate, "rate");
        Intrinsics.checkNotNullParameter(remark, "remark");
        String rate1 = rate;
        String remark1 = remark;
        permissionsType.put(key, new PayFeature(key, rate1, remark1));
        Logger2.log(TAG, new Function0<String>() {
            @Override
            public String invoke() {
                return UsePermissions.this.toString() + "   addPermissions  添加了key   :   " + key;
            }
        });
    }

    /**
     * 检查权限控制 次数是否还有免费的
     */
    public final void checkFreeTimes(final Function0<Unit> call) {
        // 权限控制
        Logger2.log(TAG, new Function0<String>() {
            @Override
            public String invoke() {
                return UsePermissions.this.toString() + "   比较免费次数 ";
            }
        });
        // Classification runs inside the checker's callback, so the maps are filled, and call is
        // invoked, only when checkPayFeatures calls back. The Boolean it passes is logged but does
        // not change the result.
        UsePermissionsChecker.checkPayFeatures(new Function1() {
            @Override
            public Object invoke(Object schemeEnabled) {
                final boolean isSchemeEnabled = (Boolean) schemeEnabled;
                Logger2.log(TAG, new Function0<String>() {
                    @Override
                    public String invoke() {
                        return UsePermissions.this.toString() + "   UserPayFeaturesCallback() 方案是否允许:   " + isSchemeEnabled;
                    }
                });

                // Both result maps are cleared and the diamond flag is lowered first, so a
                // repeated check starts over instead of mixing with the previous run.
                unDeductedTimes.clear();
                deductionTimes.clear();

                setNeedDiamond(false);

                // Indexes the cached usage stats by authority code; if two entries share a code,
                // the later one wins. A null list leaves the map empty, so every key misses the
                // stats unless the points rule applies.
                final Map<String, AppFeatureUseTimes> map = new HashMap<>();
                AppFeatureUseTimesList appFeatureUseTimesList = App.appFeatureUseTimesList;
                if (appFeatureUseTimesList != null)  {
                    ArrayList<AppFeatureUseTimes> list = appFeatureUseTimesList.getList();
                    if (list != null) {
                        for (AppFeatureUseTimes it : list)  {
                            map.put(it.getAuthorityCode(), it);
                        }
                    }
                }
                Logger2.log(TAG, new Function0<String>() {
                    @Override
                    public String invoke() {
                        return UsePermissions.this.toString() + "    需要判断的权限分类";
                    }
                });

                Logger2.log(TAG, new Function0<String>() {
                    @Override
                    public String invoke() {
                        return "    权限对应统计信息";
                    }
                });

                // With no registered keys the loop below does nothing, both maps stay empty, and
                // call is still invoked.
                if (permissionsType.keySet() == null || permissionsType.keySet().isEmpty()) {
                    Logger2.log(TAG, new Function0<String>() {
                        @Override
                        public String invoke() {
                            return UsePermissions.this.toString() + "    未加载到统计";
                        }
                    });
                }

                Logger2.log(TAG, new Function0<String>() {
                    @Override
                    public String invoke() {
                        return UsePermissions.this.toString() + "   统计所需权限 : " + JsonUtil.toJson(permissionsType);
                    }
                });

                Iterator<Map.Entry<String, PayFeature>> iterator = permissionsType.entrySet().iterator();
                while (iterator.hasNext())  {
                    Map.Entry<String, PayFeature> next = iterator.next();
                    final String key = next.getKey();
                    PayFeature value = next.getValue();

                    Logger2.log(TAG, new Function0<String>() {
                        @Override
                        public String invoke() {
                            return UsePermissions.this.toString() + "   ------------------------- key " + key;
                        }
                    });

                    // Null when the cached stats have no entry for this code.
                    final AppFeatureUseTimes appFeatureUseTimes = map.get(key);

                    Logger2.log(TAG, new Function0<String>() {
                        @Override
                        public String invoke() {
                            return "   权限信息：" + appFeatureUseTimes;
                        }
                    });

                    // 积分达到 2 时，除 0702、0427 外的权限直接可扣
                    if (FindAuthorityRepository.getPoints() >= 2
                            && !key.equals("0702")
                            && !key.equals("0427"))
                    {
                        // The points rule is checked before the stats lookup, so such a key is
                        // deductible even when it has no usage stats at all.
                        deductionTimes.put(key, value);

                        Logger2.log(TAG, new Function0<String>() {
                            @Override
                            public String invoke() {
                                return "   可扣权限 key  : " + key;
                            }
                        });
                    } else if (appFeatureUseTimes == null) {
                        // Without enough points and without stats, the key lands in neither map.
                        // calculateDeduction will not price it, and reportPermissions will not
                        // send it as a pay feature.
                        Logger2.log(TAG, new Function0<String>() {
                            @Override
                            public String invoke() {
                                return UsePermissions.this.toString() + "   未找到key对应的统计集合";
                            }
                        });
                    } else {
                        final String name = FeatureCodeNames.featureCodeToName(key);
                        Logger2.log(TAG, new Function0<String>() {
                            @Override
                            public String invoke() {
                                return UsePermissions.this.toString() + "  name ：" + name + " 剩余次数 ：" + (appFeatureUseTimes.getUsageTimesInt() - appFeatureUseTimes.getUsedTimesInt());
                            }
                        });

                        //没有可用次数时需要钻石
                        if (appFeatureUseTimes.getUsageTimesInt() == 0) {
                            // The flag only rises here; a later key with uses left does not lower
                            // it.
                            setNeedDiamond(true);
                        }

                        //剩余次数足够的放到可扣集合，否则放到没扣的集合中去
                        (!key.equals("0427")
                                && !key.equals("0702")
                                && appFeatureUseTimes.getUsageTimesInt() - appFeatureUseTimes.getUsedTimesInt() >= 1
                                ? deductionTimes : unDeductedTimes).put(key, value);

                        // At this point the key sits in exactly one map. With usage 5 and used 4,
                        // one use remains and the key goes to deductionTimes; with usage 5 and
                        // used 5, none remain and it goes to unDeductedTimes. Codes 0702 and 0427
                        // always go to unDeductedTimes here, whatever their remaining count.
                        Logger2.log(TAG, new Function0<String>() {
                            @Override
                            public String invoke() {
                                return UsePermissions.this.toString() + "   可扣集合" + deductionTimes;
                            }
                        });
                        Logger2.log(TAG, new Function0<String>() {
                            @Override
                            public String invoke() {
                                return UsePermissions.this.toString() + "    未扣集合" + unDeductedTimes;
                            }
                        });
                        Logger2.log(TAG, new Function0<String>() {
                            @Override
                            public String invoke() {
                                return UsePermissions.this.toString() + "   权限判断完成 ";
                            }
                        });
                    }
                }
                Logger2.log(TAG, new Function0<String>() {
                    @Override
                    public String invoke() {
                        return UsePermissions.this.toString() + "   权限计算结束 ";
                    }
                });

                // Hands call's result, or null when no callback was given, back to the checker.
                return (call != null) ? call.invoke() : null;
            }
        });
    }

    /**
     * Returns the costPoints of the first card in App.cardList whose type equals key, or 0 when
     * none matches. For example, cards of type A (3 points) and B (5 points) with key B give 5. It
     * reads and changes no instance state.
     */
    public final int queryPrice(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Map<String, PayFeaturesCard> cardMap = new HashMap<String, PayFeaturesCard>();
        int lumpSum = 0;

        Iterator<PayFeaturesCard> iterator = App.cardList.iterator();
        while (iterator.hasNext())  {
            PayFeaturesCard card = iterator.next();

            cardMap.put(card.getType(), card);
            if (Intrinsics.areEqual(card.getType(), key)) {
                final PayFeaturesCard card2 = card;
                Logger2.log(TAG, new Function0<String>() {
                    @Override
                    public String invoke() {
                        return UsePermissions.this.toString() + "  查询价格  key : " + key + "    " + card2.getId() + "  " + card2.getPrice() + "   积分:  " + card2.getCostPoints();
                    }
                });

                lumpSum += card.getCostPoints();
                // The break keeps only the first match, so lumpSum never sums more than one card.
                break;
            }
        }

        return lumpSum;
    }

    /**
     * 1、计算次数         2、计算积分        3、组合id         4、计算总价格
     *
     * @return  返回的是消耗的积分
     */
    public final int calculateDeduction() {
        Logger2.log(TAG, new Function0<String>() {
            @Override
            public String invoke() {
                return UsePermissions.this.toString() + "   --------------  进入积分抵扣计算    非免费权限 进行积分抵扣  并统计出解锁价格 ";
            }
        });

        // Later cards of the same type overwrite earlier ones in this lookup. The method expects
        // checkFreeTimes to have filled unDeductedTimes; an empty map leaves lumpSum at 0 and
        // prices nothing unless authCode is set.
        Map<String, PayFeaturesCard> cardMap = new HashMap<String, PayFeaturesCard>();
        StringBuilder sb = new StringBuilder();
        // IntRef lets the anonymous logging closures read a total that the loop keeps changing,
        // since captured locals must be effectively final.
        final IntRef lumpSum = new IntRef();

        Logger2.log(TAG, new Function0<String>() {
            @Override
            public String invoke() {
                return UsePermissions.this.toString() + "    价格列表  " + JsonUtil.toJson(App.cardList);
            }
        });
        for (PayFeaturesCard it : App.cardList) {
            cardMap.put(it.getType(), it);
        }

        //进行积分抵扣 并统计出解锁价格
        Iterator<Map.Entry<String, PayFeature>> iterator = unDeductedTimes.entrySet().iterator();
        // Local sum, copied to the field only after the loop so that the authCode branch can
        // replace it first.
        double totalPrice = 0.0;

        // The exit is handled at the top: when the iterator is exhausted, the final ids are
        // settled and the loop breaks.
        while (true) {
            if (!iterator.hasNext())  {
                // With an authCode set, pricing comes from that single card. totalPrice is
                // replaced by its price and toPayId by its id, while lumpSum keeps the points
                // summed for the unpaid features.
                if (authCode.length() > 0)  {
                    Logger2.log(TAG, new Function0<String>() {
                        @Override
                        public String invoke() {
                            return UsePermissions.this.toString() + "   当前是图片美化进入 只计算  key : " + UsePermissions.this.authCode + "   ";
                        }
                    });

                    final PayFeaturesCard card = cardMap.get(authCode);
                    if (card == null) {
                        Logger2.log(TAG, new Function0<String>() {
                            @Override
                            public String invoke() {
                                return UsePermissions.this.toString() + "   未加载到 积分抵扣列表  ";
                            }
                        });
                    } else {
                        totalPrice = card.getPrice();
                        toPayId = card.getId();
                        // Display name priority is an existing display name, then the name left by
                        // the loop, then this card's name. unlockName itself is then overwritten
                        // with the card's name.
                        if (!StringsKt.isBlank(unlockDisplayName)) {
                            //已有显示名称时保留
                        } else if (!StringsKt.isBlank(unlockName)) {
                            //文字直接保留
                            unlockDisplayName = unlockName;
                        } else {
                            //兜底 没有保留文字将美化名称显示
                            unlockDisplayName = card.getName();
                        }
                        unlockName = card.getName();

                        Logger2.log(TAG, new Function0<String>() {
                            @Override
                            public String invoke() {
                                return UsePermissions.this.toString() + "   图片美化只计算  key : " + authCode + "    " + card.getPrice();
                            }
                        });
                    }
                } else if (sb.length() > 1) {
                    // Drops the trailing comma: cards x and y give sb "x,y," and toPayId "x,y". If
                    // no card was found, toPayId keeps whatever it held before.
                    String substring = sb.substring(0, sb.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    toPayId = substring;
                }
                break;
            }

            Map.Entry<String, PayFeature> es = iterator.next();
            final String key = es.getKey();
            PayFeature value = es.getValue();

            Logger2.log(TAG, new Function0<String>() {
                @Override
                public String invoke() {
                    return UsePermissions.this.toString() + "    计算 " + key + ' ';
                }
            });


            // Holder for the same reason as lumpSum: the logging closure below must see the card.
            final ObjectRef card = new ObjectRef();
            card.element = cardMap.get(key);
            // Features with no card are skipped entirely: no id change, no points and no price.
            if (((PayFeaturesCard) card.element) == null) {
                Logger2.log(TAG, new Function0<String>() {
                    @Override
                    public String invoke() {
                        return UsePermissions.this.toString() + "   未加载到 积分抵扣列表  ";
                    }
                });
            } else {
                //记录id
                value.setId(((PayFeaturesCard) card.element).getId());

                //记录积分
                lumpSum.element = lumpSum.element + ((PayFeaturesCard) card.element).getCostPoints();
                //记录价格（未扣的价格合） 解锁价格
                totalPrice += ((PayFeaturesCard) card.element).getPrice();
                // Each id is followed by a comma that is trimmed after the loop. Cards a (price
                // 3.0, 2 points) and b (1.5, 1 point) give sb "a,b,", totalPrice 4.5 and a return
                // of 3. The PayFeature's id was replaced by the card id above, so
                // reportPermissions sends card ids instead of feature codes for priced entries.
                sb.append(((PayFeaturesCard) card.element).getId());
                // The last priced card wins; with several features, which one that is depends on
                // HashMap order.
                unlockName = ((PayFeaturesCard) card.element).getName();

                sb.append(",");

                Logger2.log(TAG, new Function0<String>() {
                    @Override
                    public String invoke() {
                        return UsePermissions.this.toString() + "   key : " + key + "    " + ((PayFeaturesCard) card.element).getId() + "  " + ((PayFeaturesCard) card.element).getPrice() + "   积分:  " + ((PayFeaturesCard) card.element).getCostPoints();
                    }
                });
            }
        }

        // Written on every run, so a run that prices nothing sets it to 0.0.
        this.totalPrice = totalPrice;

        // payFeatureIds is updated only when something was priced; otherwise the value from an
        // earlier run stays until reset.
        if (sb.length() > 0) {
            String substring = sb.substring(0, sb.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            payFeatureIds = substring;

            Logger2.logEmpty(EmptyStringSupplier.INSTANCE);
            Logger2.log(TAG, new Function0<String>() {
                @Override
                public String invoke() {
                    return UsePermissions.this.toString() + "  累计id  : " + payFeatureIds + ' ';
                }
            });
        }

        Logger2.log(TAG, new Function0<String>() {
            @Override
            public String invoke() {
                return UsePermissions.this.toString() + "   积分抵扣计算结果 积分抵扣 lumpSum:  " + lumpSum.element + "    解锁价格 _totalPrice:" + UsePermissions.this.totalPrice + "               解锁权限id " + toPayId;
            }
        });

        //积分计算结束

        Logger2.logDivider(DividerSupplier.INSTANCE);
        // Returns the points for the unpaid features, not the price.
        return lumpSum.element;
    }

    private boolean isSave;


    /**
     * 上报权限使用统计和付费功能id
     * 会进入reset
     */
    public final void reportPermissions() {
        // One stats record per registered feature, deducted or not. Each holds the feature name,
        // the member id (empty when there is no user info or id), the serial module/code, the
        // current time and eventTarget.
        List<AppFeatureDailyRequest> statsList = new ArrayList<>();
        for (String key : this.permissionsType.keySet()) {
            Intrinsics.checkNotNull(key);
            String element = FeatureCodeNames.featureCodeToName(key);
            FindAuthority userInfo = FindAuthorityRepository.userInfo;
            String lastUserID;
            if (userInfo == null || (lastUserID = userInfo.getMemberId()) == null) {
                lastUserID = "";
            }
            StringBuilder sb = new StringBuilder();

            String serial = sb.append(this.module)
                .append("/")
                .append(key)
                .toString();
            String formatNow = DateUtils.instance.formatNow();
            String str = this.eventTarget;
            AppFeatureDailyRequest data = new AppFeatureDailyRequest(element, lastUserID, serial, formatNow, str);
            statsList.add(data);
        }

        // Stats are sent only when at least one feature was registered. The request is signed
        // before it is posted with DeviceCallback.
        if (statsList.size() > 0) {
            // ObjectRef lets the logging closure read the serialized stats.
            final ObjectRef<String> ref = new ObjectRef<String>();
            ref.element = JsonUtil.toJson(statsList);
            Logger2.log(TAG, new Function0<String>()  {
                @Override
                public String invoke() {
                    return new StringBuilder().append(UsePermissions.this)
                            .append("   上报权限控制 使用次数 : ").append(ref.element).append(' ').toString();
                }
            });

            PhotoApi api = ApiClient.client;
            String statsData = ref.element;

            String paramName = "statsData";
            Intrinsics.checkNotNullParameter(statsData, paramName);
            RequestParams params = Enums.buildParams(statsData, "statsData", "info", "level");
            params.put(App.olId, "device");
            params.put("asp", "appCode");
            api.postAppFeatureDaily(RequestParams.buildSignedParams(params, false, (String)null, 3)).enqueue(new DeviceCallback());
        } else {
            Logger2.log(TAG, new Function0<String>() {
                @Override
                public String invoke() {
                    return UsePermissions.this.toString() + "   上报权限控制 使用次数 :   ";
                }
            });
        }
        //上报积分的扣次
        if (this.unDeductedTimes.size() > 0) {
            // Only unpaid features are reported as pay features; deductible ones appear only in
            // the stats above.
            ArrayList<PayFeature> payFeatures = new ArrayList<>();
            Iterator iterator = this.unDeductedTimes.entrySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Map.Entry next = (Map.Entry) iterator.next();
                final String key = (String) next.getKey();
                final PayFeature value = (PayFeature) next.getValue();
                payFeatures.add(value);

                Logger2.log(TAG, new Function0<String>() {
                    @Override
                    public String invoke() {
                        return UsePermissions.this.toString() + "   上报权限控制 付费id  :  " + key + "  " + JsonUtil.toJson(value) + " ";
                    }
                });
            }
            Logger2.logMessage("上报付费功能id    " + payFeatures + " ", "UsePermissions");
            // The callback receives the same list that is serialized below.
            UsePayFeaturesCallback callback = new UsePayFeaturesCallback(payFeatures);
            final ObjectRef<String> temp = new ObjectRef<>();
            temp.element = JsonUtil.toJson(payFeatures);
            Logger2.logEmpty(new Function0<String>() {
                @Override
                public String invoke() {
                    return "使用次数累加id " + temp.element;
                }
            });

            PhotoApi api = ApiClient.client;
            RequestParams params = new RequestParams();
            // Android Base64 with flag 0 (DEFAULT) wraps its output with line breaks, which are
            // stripped so the parameter is a single line.
            String encodeToString = Base64.encodeToString(temp.element.getBytes(), 0);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "encodedStr(...)");
            params.put(encodeToString.replace("\n", ""), "payFeatureList");
            api.usePayFeatures(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
        } else {
           Logger2.log(TAG, new Function0<String>() {
               @Override
               public String invoke() {
                   return UsePermissions.this.toString() + "   未获取到上报id   ";
               }
           });
        }
        // reset runs after both requests are built, since both read the maps. It swaps in new
        // maps, so the lists already handed to the requests are unaffected. isSave is set after
        // reset and is never cleared by it, so it stays true for this instance.
        reset();
        isSave = true;
    }

    /**
     * 上报保存统计
     */
    public final void reportSaveStats()
    {
        // Sends one stats record for the fixed save code, in the same shape and through the same
        // request as reportPermissions. It neither deducts nor resets state, so it can be called
        // apart from the permission flow.
        final List<AppFeatureDailyRequest> statsList = new ArrayList<>();
        String serial = "0704_save";
        String name = FeatureCodeNames.featureCodeToName(serial);
        FindAuthority userInfo = FindAuthorityRepository.userInfo;
        String lastUserID;
        if (userInfo == null || (lastUserID = userInfo.getMemberId()) == null) {
            lastUserID = "";
        }

        // Builds the serial from module and the save code, in the same module/code form as the
        // per-feature serials.
        String path = PathJoiner.appendStrings(new StringBuilder(), module, "/0704_save");
        String formatNow = DateUtils.instance.formatNow();

        statsList.add(new AppFeatureDailyRequest(name, lastUserID, path, formatNow, eventTarget));

        if (statsList.size() > 0) {
            final String statsData = JsonUtil.toJson(statsList);
            Logger2.log(TAG, new Function0<String>() {
                @Override
                public String invoke() {
                    return UsePermissions.this.toString() + "   上报统计：：" + statsData;
                }
            });

            Intrinsics.checkNotNullParameter(statsData, "statsData");
            RequestParams params = Enums.buildParams(statsData, "statsData", "info", "level");
            params.put(App.olId, "device");
            params.put("asp", "appCode");
            ApiClient.client.postAppFeatureDaily(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(new DeviceCallback());
        } else {
            Logger2.log(TAG, new Function0<String>() {
                @Override
                public String invoke() {
                    return UsePermissions.this.toString() + "   上报权限控制 使用次数 :   ";
                }
            });
        }
    }

    /**
     * Clears the per-action results and replaces the three maps with new ones, so anyone holding a
     * map from a getter keeps the old contents. authCode, toPayId, totalPrice, module, eventTarget
     * and isSave are left as they were.
     */
    public final void reset()  {
        this.isNeedDiamond = false;
        this.payFeatureIds = "";
        Logger2.logEmpty(EmptyStringSupplier.INSTANCE);
        this.unlockName = "";
        this.unlockDisplayName = "";
        this.unDeductedTimes = new HashMap();
        this.deductionTimes = new HashMap();
        this.permissionsType = new HashMap();

        Logger2.log(TAG, new Function0<String>() {
            @Override
            public String invoke() {
                return UsePermissions.this.toString() + "   重置id    ";
            }
        });
    }

    /**
     * Value object carried in the three maps and serialized to JSON by reportPermissions. equals
     * and hashCode cover id, rate and remark, which the constructor and setId keep non-null.
     */
    public final static class PayFeature {
        private String id;
        private String rate;
        private String remark;

        /**
         * Called by calculateDeduction to replace the feature code with the card id. This changes
         * equals and hashCode, which matters only if the object is used as a map key or set
         * element.
         */
        public final void setId(String id) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id;
        }

        public PayFeature(String id, String rate, String remark) {
            super();
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(rate, "rate");
            Intrinsics.checkNotNullParameter(remark, "remark");

            this.id = id;
            this.rate = rate;
            this.remark = remark;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PayFeature(id=").append(this.id).append(", rate=").append(this.rate).append(", remark=").append(this.remark).append(')');
            return sb.toString();
        }

        /**
         * Combines the three field hashes with multiplier 31, matching the fields compared in
         * equals.
         */
        public int hashCode() {
            int result = this.id.hashCode();
            result = result * 31 + this.rate.hashCode();
            result = result * 31 + this.remark.hashCode();
            return result;
        }

        public boolean equals(Object other){
            if(this == other) {
                return true;
            }
            if(!(other instanceof PayFeature)) {
                return false;
            }

            PayFeature feature = ((PayFeature)other);

            if (!Intrinsics.areEqual(this.id, feature.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rate, feature.rate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.remark, feature.remark)) {
                return false;
            }
            return true;
        }
    }

    //使用默认利率 1.0 和空备注添加权限
    public static void addPermissionDefaultRate(UsePermissions permissions, String str)  {
        permissions.addPermission(str, "1.0", "");
    }

    /**
     * Switches calculateDeduction to single-card pricing for this code; reset does not undo it.
     */
    public final void setBeautifyAuthCode() {
        authCode = "0205";
    }

    /**
     * The value becomes the prefix of each serial built by reportPermissions and reportSaveStats.
     */
    public final void setModule(final String module) {
        this.module = module;
    }

    public final void setEventTarget(String str)  {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        eventTarget = str;
    }

    public final void setNeedDiamond(final boolean z)  {
        isNeedDiamond = z;
    }

    /**
     * Set this before calculateDeduction to keep a chosen display name, since that method only
     * fills it when it is blank.
     */
    public final void setUnlockDisplayName(String str)  {
        unlockDisplayName = str;
    }

    public final String getTag()  {
        return TAG;
    }

    /**
     * The map getters return the live maps, so changes made by a caller affect the next
     * calculateDeduction and report. After reset, the fields point to new maps.
     */
    public final HashMap<String, PayFeature> getPermissionsType()  {
        return permissionsType;
    }

    public final HashMap<String, PayFeature> getDeductionTimes() {
        return deductionTimes;
    }

    public final HashMap<String, PayFeature> getUnDeductedTimes() {
        return unDeductedTimes;
    }

    public final boolean isNeedDiamond() {
        return isNeedDiamond;
    }

    public final String getAuthCode() {
        return authCode;
    }

    public final String getPayFeatureIds() {
        return payFeatureIds;
    }

    public final String getToPayId() {
        return toPayId;
    }

    public final double getTotalPrice() {
        return totalPrice;
    }

    public final String getUnlockName() {
        return unlockName;
    }

    public final String getUnlockDisplayName() {
        return unlockDisplayName;
    }

    /**
     * True once reportPermissions has sent its requests; nothing in this class sets it back to
     * false.
     */
    public final boolean isSave()  {
        return isSave;
    }
}
