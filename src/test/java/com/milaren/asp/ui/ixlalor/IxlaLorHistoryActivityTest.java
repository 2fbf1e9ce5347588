package com.milaren.asp.ui.ixlalor;

import static org.junit.Assert.assertEquals;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The try-on history: the signed-in user's records from the backend stand-in, of which the list
// shows only the finished ones.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = TestHost.PHONE)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class IxlaLorHistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    @Test
    public void historyListsTheFinishedTryOns() throws Exception {
        IxlaLorHistoryActivity activity = Robolectric.buildActivity(IxlaLorHistoryActivity.class).setup().get();
        TestHost.waitFor(() -> !activity.historyAdapter.getData().isEmpty());
        TestHost.shot("ai_wear_history", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().rcList.findViewHolderForAdapterPosition(1).itemView.findViewById(com.milaren.asp.R.id.image));

        assertEquals(2, activity.historyAdapter.getData().size());
        assertEquals("503", activity.historyAdapter.getData().get(0).getId());
        assertEquals("501", activity.historyAdapter.getData().get(1).getId());
    }
}
