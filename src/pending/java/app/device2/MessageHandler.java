/*
 * Dispatches callback messages on the main thread. arg1 picks a result group and what picks the
 * event in it; the listener or envelope comes from obj, and values such as "errorCode" and
 * "result" come from the data bundle. getInstance keeps one shared instance bound to the main
 * looper, so messages sent from any thread run on the main thread. Groups 1 and 101 go to the
 * static helpers handleCallbackD and handleCallbackE. Every failure inside handleMessage, cast
 * errors included, is caught and logged, not thrown to the looper.
 */
package app.device2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.items.ItemListener;
import app.listing.ResultListener;
import app.mapdata.EngineHolder;
import app.query.ListenerA;
import app.query.RequestA;
import app.request.Request;
import app.services.CallbackA;
import app.services.CallbackB;
import app.services.CallbackC;
import app.services.CallbackD;
import app.services.CallbackE;
import app.services.ResultA;
import app.services.ResultB;
import app.services.ResultC;
import app.services.ResultD;
import app.services.ResultE;
import app.services.ResultF;
import app.services.ResultG;
import app.services.ResultH;
import app.services.ResultI;
import app.services.ResultJ;
import app.services.ResultK;
import app.share.ShareListener;
import district.DistrictListener;
import district.DistrictResult;

import java.util.List;

public final class MessageHandler extends Handler {
   public static MessageHandler instance;

   /**
    * Synchronized lazy singleton. On the main thread the no-argument constructor binds to the
    * current looper, which is the main one; on any other thread the main looper is passed in, so
    * the instance always delivers on the main thread.
    */
   public static synchronized MessageHandler getInstance() {
      if (instance == null) {
         if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            instance = new MessageHandler();
         } else {
            instance = new MessageHandler(Looper.getMainLooper());
         }
      }

      return instance;
   }

   public MessageHandler() {
   }

   public MessageHandler(Looper looper) {
      super(looper);
   }

   @Override
   public final void handleMessage(Message message) {
      try {
         int arg1 = message.arg1;
         // arg1 101 is tested before the switch and never reaches the groups below.
         if (arg1 == 101) {
            handleCallbackE(message);
            return;
         }
         switch (arg1) {
         case 1:
            handleCallbackD(message);
            break;
         case 2:
            switch (message.what) {
            // The cast still runs, so an obj of another type raises ClassCastException, which the
            // outer catch logs.
            case 200: {
               PayloadE payload = (PayloadE) message.obj;
               break;
            }
            case 201: {
               CallbackEnvelope envelope = (CallbackEnvelope) message.obj;
               // The listener receives the envelope's request and arg2 as its code; a null
               // envelope or listener makes the message a no-op.
               if (envelope != null && envelope.listener != null) {
                  envelope.listener.onResult(envelope.request, message.arg2);
               }
               break;
            }
            default:
               break;
            }
            break;
         case 3: {
            PayloadA payload = (PayloadA) message.obj;
            break;
         }
         case 4: {
            DistrictListener listener = (DistrictListener) message.obj;
            if (listener != null) {
               DistrictResult result = (DistrictResult) message.getData().getParcelable("result");
               listener.onResult();
            }
            break;
         }
         case 5: {
            ResultListener listener = (ResultListener) message.obj;
            if (listener != null) {
               // The result list is read only for what 1000, but the listener is called for any
               // what.
               if (message.what == 1000) {
                  message.getData().getParcelableArrayList("result");
               }

               listener.onResult();
            }
            break;
         }
         case 6:
            switch (message.what) {
            case 600: {
               ErrorEnvelope envelope = (ErrorEnvelope) message.obj;
               // The error code comes from the bundle key "errorCode"; Bundle.getInt returns 0
               // when the key is absent.
               if (envelope != null && envelope.listener != null) {
                  Bundle data = message.getData();
                  if (data != null) {
                     int errorCode = data.getInt("errorCode");
                     envelope.listener.onResult(envelope.request, errorCode);
                  }
               }
               break;
            }
            case 602: {
               PayloadG payload = (PayloadG) message.obj;
               if (payload != null) {
                  Bundle data = message.getData();
                  if (data != null) {
                     data.getInt("errorCode");
                     // nothing to notify here; the NullPointerException is logged below
                     throw null;
                  }
               }
               break;
            }
            default:
               break;
            }
            break;
         case 7: {
            PayloadB payload = (PayloadB) message.obj;
            break;
         }
         case 8: {
            List<?> listeners = (List<?>) message.obj;
            // A null or empty list does nothing. Each element is cast to ItemListener, so a
            // non-listener element throws and stops the loop, and the listeners after it are not
            // called.
            if (listeners != null && listeners.size() != 0) {
               for (Object listener : listeners) {
                  ((ItemListener) listener).onItemEvent();
               }
            }
            break;
         }
         case 9: {
            PayloadF payload = (PayloadF) message.obj;
            break;
         }
         case 10: {
            List<?> listeners = (List<?>) message.obj;
            if (listeners != null && listeners.size() != 0) {
               for (Object listener : listeners) {
                  ((ItemListener) listener).onItemReset();
               }
            }
            break;
         }
         case 11: {
            ShareListener listener = (ShareListener) message.obj;
            // The share URL is read before the null check, so a message without a listener still
            // touches its bundle.
            message.getData().getString("shareurlkey");
            if (listener != null) {
               // Each what from 1100 to 1105 maps to the listener method with the same number;
               // other values are ignored.
               switch (message.what) {
               case 1100:
                  listener.onShareMessage1100();
                  break;
               case 1101:
                  listener.onShareMessage1101();
                  break;
               case 1102:
                  listener.onShareMessage1102();
                  break;
               case 1103:
                  listener.onShareMessage1103();
                  break;
               case 1104:
                  listener.onShareMessage1104();
                  break;
               case 1105:
                  listener.onShareMessage1105();
                  break;
               default:
                  break;
               }
            }
            break;
         }
         case 12:
            switch (message.what) {
            case 700: {
               PayloadD payload = (PayloadD) message.obj;
               if (payload != null) {
                  // nothing to notify here; the NullPointerException is logged below
                  throw null;
               }
               break;
            }
            case 701: {
               PayloadC payload = (PayloadC) message.obj;
               if (payload != null) {
                  // nothing to notify here; the NullPointerException is logged below
                  throw null;
               }
               break;
            }
            default:
               break;
            }
            break;
         case 13:
            switch (message.what) {
            case 1301: {
               PayloadN payload = (PayloadN) message.obj;
               break;
            }
            case 1302: {
               PayloadM payload = (PayloadM) message.obj;
               break;
            }
            default:
               break;
            }
            break;
         case 14: {
            PayloadL payload = (PayloadL) message.obj;
            break;
         }
         case 16: {
            CallbackA callback = (CallbackA) message.obj;
            // Group 16 notifies only for what 400; groups 17 and 18 use what 104 and 105 in the
            // same way.
            if (callback != null && message.what == 400) {
               Bundle data = message.getData();
               if (data != null) {
                  data.getInt("errorCode");
                  ResultA result = (ResultA) message.getData().getParcelable("result");
                  callback.onResult();
               }
            }
            break;
         }
         case 17: {
            CallbackB callback = (CallbackB) message.obj;
            if (callback != null && message.what == 104) {
               Bundle data = message.getData();
               if (data != null) {
                  data.getInt("errorCode");
                  ResultB result = (ResultB) message.getData().getParcelable("result");
                  callback.onResult();
               }
            }
            break;
         }
         case 18: {
            CallbackC callback = (CallbackC) message.obj;
            if (callback != null && message.what == 105) {
               Bundle data = message.getData();
               if (data != null) {
                  data.getInt("errorCode");
                  ResultC result = (ResultC) message.getData().getParcelable("result");
                  callback.onResult();
               }
            }
            break;
         }
         case 19: {
            // what 603 only casts the payload; 604 throws when both payload and data exist, as in
            // groups 6 and 12.
            int what = message.what;
            if (what == 603) {
               PayloadJ payload = (PayloadJ) message.obj;
            } else if (what == 604) {
               PayloadH payload = (PayloadH) message.obj;
               if (payload != null) {
                  Bundle data = message.getData();
                  if (data != null) {
                     data.getInt("errorCode");
                     // nothing to notify here; the NullPointerException is logged below
                     throw null;
                  }
               }
            }
            break;
         }
         default:
            break;
         }
      } catch (Throwable e) {
         // The catch keeps one bad message from ending the looper; the error goes to logException
         // under this class and method name.
         ViewBindings.logException("MessageHandler", "handleMessage", e);
      }

   }

   /**
    * Handles group 1. A null callback ends the call. what 100 to 102 call onResultD, onResultE and
    * onResultF; 103 and 104 both call onResultG, and any other what is ignored.
    */
   public static void handleCallbackD(Message message) {
      CallbackD callback = (CallbackD) message.obj;
      if (callback == null) {
         return;
      }
      switch (message.what) {
      case 100: {
         Bundle data = message.getData();
         if (data != null) {
            data.getInt("errorCode");
            ResultD result = (ResultD) message.getData().getParcelable("result");
            callback.onResultD();
         }
         break;
      }
      case 101: {
         Bundle data = message.getData();
         if (data != null) {
            data.getInt("errorCode");
            ResultE result = (ResultE) message.getData().getParcelable("result");
            callback.onResultE();
         }
         break;
      }
      case 102: {
         Bundle data = message.getData();
         if (data != null) {
            data.getInt("errorCode");
            ResultF result = (ResultF) message.getData().getParcelable("result");
            callback.onResultF();
         }
         break;
      }
      case 103: {
         Bundle data = message.getData();
         if (data != null) {
            data.getInt("errorCode");
            ResultG result = (ResultG) message.getData().getParcelable("result");
            callback.onResultG();
         }
         break;
      }
      case 104: {
         Bundle data = message.getData();
         if (data != null) {
            data.getInt("errorCode");
            ResultG result = (ResultG) message.getData().getParcelable("result");
            callback.onResultG();
         }
         break;
      }
      default:
         break;
      }
   }

   /**
    * Handles group 101. A null callback ends the call. what 100 calls onResultH, 101 onResultI,
    * 102 onResultJ and 103 onResultK, and any other what is ignored.
    */
   public static void handleCallbackE(Message message) {
      CallbackE callback = (CallbackE) message.obj;
      if (callback == null) {
         return;
      }
      switch (message.what) {
      case 101: {
         Bundle data = message.getData();
         if (data != null) {
            data.getInt("errorCode");
            ResultI result = (ResultI) message.getData().getParcelable("result");
            callback.onResultI();
         }
         break;
      }
      case 100: {
         Bundle data = message.getData();
         if (data != null) {
            data.getInt("errorCode");
            ResultH result = (ResultH) message.getData().getParcelable("result");
            callback.onResultH();
         }
         break;
      }
      case 102: {
         Bundle data = message.getData();
         if (data != null) {
            data.getInt("errorCode");
            ResultJ result = (ResultJ) message.getData().getParcelable("result");
            callback.onResultJ();
         }
         break;
      }
      case 103: {
         Bundle data = message.getData();
         if (data != null) {
            data.getInt("errorCode");
            ResultK result = (ResultK) message.getData().getParcelable("result");
            callback.onResultK();
         }
         break;
      }
      default:
         break;
      }
   }

   /**
    * Carries the request and listener for group 2, what 201.
    */
   public static final class CallbackEnvelope {
      public Request request;
      public EngineHolder.ResultCallback listener;
   }

   /**
    * Carries the request and listener for group 6, what 600.
    */
   public static final class ErrorEnvelope {
      public RequestA request;
      public ListenerA.Callback listener;
   }

   /**
    * The empty payload classes below serve only as cast targets for message objects in the groups
    * above.
    */
   public static final class PayloadA {
   }

   public static final class PayloadB {
   }

   public static final class PayloadC {
   }

   public static final class PayloadD {
   }

   public static final class PayloadE {
   }

   public static final class PayloadF {
   }

   public static final class PayloadG {
   }

   public static final class PayloadH {
   }

   public static final class PayloadJ {
   }

   public static final class PayloadL {
   }

   public static final class PayloadM {
   }

   public static final class PayloadN {
   }
}
