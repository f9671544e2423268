/*
 * Maps an avatar tag to a drawable resource id through four fixed groups, with a lazily created
 * shared instance serving the lookups.
 */
package com.apps.read.client.data;

import com.apps.read.client.R;

/**
 * 系统头像
 * <p>
 * A tag of AvatarChoseActivity's buttons is its group's offset (0, 100, 200, 300) plus its index
 * in the group plus 1.
 */
public final class AvatarManager {

	private static AvatarManager instance;

	private static final int[][] GROUPS = {
			{ R.drawable.person_avater_xiaoyan, R.drawable.person_avater_nannan,
					R.drawable.person_avater_xiaoqian, R.drawable.person_avater_xiaorong,
					R.drawable.person_avater_catherine, R.drawable.person_avater_xiaolin },
			{ R.drawable.person_avater_xiaofeng, R.drawable.person_avater_john,
					R.drawable.person_avater_xiaoqiang, R.drawable.person_avater_xiaokun,
					R.drawable.person_avater_xuduo, R.drawable.person_avater_xujiu,
					R.drawable.person_avater_dalong },
			{ R.drawable.speech_ambassador },
			{ R.drawable.person_avater_duck } };

	public static synchronized AvatarManager getInstance() {
		if (instance == null) {
			instance = new AvatarManager();
		}
		return instance;
	}

	public int getAvatarResId(int tag) {
		// The hundreds digit picks the group and the remainder minus one picks the index, so tag
		// 103 reads group 1, index 2, and tag 201 reads the only entry of group 2. A remainder of
		// 0, or one past the group's size, throws ArrayIndexOutOfBoundsException.
		return GROUPS[tag / 100][tag % 100 - 1];
	}
}
