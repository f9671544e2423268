/*
 * Checks the seeded data through PersonManager and the formatter round trip; setUp resets the
 * singletons first so each test works on a freshly created database.
 */
package com.apps.read.client.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.apps.read.client.R;
import com.apps.read.client.TestApp;
import com.apps.read.client.format.FormattedMessage;
import com.apps.read.client.format.MessageFormatter;
import com.apps.read.client.info.ChatMessage;
import com.apps.read.client.info.PersonData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	@Before
	public void setUp() throws Exception {
		TestApp.reset();
	}

	@Test
	public void firstUseCreatesAndSeedsBothTables() {
		List<ChatMessage> chats = PersonManager.getInstance().getChatList();
		// Chat entries and stored messages are counted apart: 15 entries but 14 messages in total
		// across them.
		assertEquals(15, chats.size());
		int withMessage = 0;
		for (ChatMessage chat : chats) {
			withMessage += PersonManager.getInstance().getMessages(chat.getPersonId()).size();
		}
		assertEquals(14, withMessage);
		// The first chat entry must be person 100, with a default avatar resource and no custom
		// avatar path.
		PersonData master = chats.get(0).getPerson();
		assertEquals(100L, master.getPersonId());
		assertEquals(R.drawable.speech_ambassador, master.getAvatarDefault());
		assertNull(master.getAvatarPath());
		PersonData duck = PersonManager.getInstance().getPerson(12);
		assertEquals("唐老鸭", duck.getName());
		assertEquals(12, duck.getTtsType());
	}

	@Test
	public void formatterRoundTrip() {
		String stored = MessageFormatter.format("  你好\n  世界 ");
		assertEquals("你好 世界", stored);
		FormattedMessage message = MessageFormatter.parse(stored, "晓燕");
		assertEquals("你好 世界", MessageFormatter.toSpeechText(message));
		// The name and text are joined with a full-width colon, giving 晓燕：你好 世界.
		assertEquals("晓燕：你好 世界", MessageFormatter.toPlainText(message));
	}
}
