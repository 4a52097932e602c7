/*
 * Gives EventBus a fixed table of subscriber methods for the two activities listed, so they can be
 * registered without being scanned by reflection. The static block fills the map once, when the
 * class loads; after that, getSubscriberInfo is a plain map lookup.
 */
package come.have.a.good;

import com.renvevan.rentcarapplication.model.bean.EventBusBean;
import com.renvevan.rentcarapplication.view.activities.ApplyPayWorkActivity;
import com.renvevan.rentcarapplication.view.activities.CallCarResultActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusAppIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each method is named by a string and an event type, so renaming refreshCarStatus or
        // changing its parameter type breaks the match. The true flag has superclasses checked
        // too.
        putIndex(new SimpleSubscriberInfo(ApplyPayWorkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshCarStatus", String.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CallCarResultActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshCarStatus", EventBusBean.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Classes missing from the map get null, and EventBus then finds their subscriber methods
        // by reflection.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
