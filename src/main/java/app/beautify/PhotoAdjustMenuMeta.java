/*
 * Describes one fixed menu entry: key, title, icon resource, a hot flag and an optional key it
 * should be placed before. All fields are final, and equals and hashCode cover every one of them.
 */
package app.beautify;

/**
 * 静态菜单元数据
 */
public final class PhotoAdjustMenuMeta {
    public static final int $stable = 0;
	private final String keyId;
	private final String title;
	private final int iconRes;
	private final boolean isHot;
	private final String insertBeforeKeyId;

	public PhotoAdjustMenuMeta(String keyId, String title, int iconRes, boolean isHot, String insertBeforeKeyId,
			int mask) {

		// mask 中置位的参数取默认值
		isHot = (mask & 8) != 0 ? false : isHot;
		// Bit 8 of mask forces isHot to false and bit 16 forces insertBeforeKeyId to null,
		// whatever was passed; other bits are ignored. For example, mask 24 clears both, mask 16
		// keeps isHot true for the entry marked hot, and mask 8 keeps the before key 0304.
		insertBeforeKeyId = (mask & 16) != 0 ? null : insertBeforeKeyId;

		this.keyId = keyId;
		this.title = title;
		this.iconRes = iconRes;
		this.isHot = isHot;
		this.insertBeforeKeyId = insertBeforeKeyId;
	}

	public final int getIconRes() {
		return iconRes;
	}

	public final String getInsertBeforeKeyId() {
		return insertBeforeKeyId;
	}

	public final String getKeyId() {
		return keyId;
	}

	public final String getTitle() {
		return title;
	}

	public final boolean isHot() {
		return isHot;
	}

	@Override
	public final int hashCode() {
		// keyId and title are dereferenced, so both must be non-null; a null insertBeforeKeyId
		// adds 0 instead.
		int result = keyId.hashCode();
		int hash = 31 * result + title.hashCode();
		hash = (hash * 31 + Integer.hashCode(iconRes)) * 31;
		int hot = isHot ? 1 : 0;
		if (hot != 0) {
			hot = 1;
		}

		hash = (hash + hot) * 31;
		String insertBeforeKeyId = this.insertBeforeKeyId;
		int insertHash = 0;
		if (insertBeforeKeyId != null) {
			insertHash = insertBeforeKeyId.hashCode();
		}

		hash += insertHash;
		return hash;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("PhotoAdjustMenuMeta(");

		sb.append("keyId=");
		sb.append(this.keyId);
		sb.append(", title=");
		sb.append(this.title);
		sb.append(", iconRes=");
		sb.append(this.iconRes);
		sb.append(", isHot=");
		sb.append(this.isHot);
		sb.append(", insertBeforeKeyId=");
		sb.append(this.insertBeforeKeyId);
		sb.append(')');

		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o instanceof PhotoAdjustMenuMeta == false) {
			return false;
		} else {
			PhotoAdjustMenuMeta meta = (PhotoAdjustMenuMeta) o;
			if (!keyId.equals(meta.keyId)) {
				return false;
			}
			else if (!title.equals(meta.title)) {
				return false;
			}
			else if (iconRes != meta.iconRes) {
				return false;
			}
			else if (isHot != meta.isHot) {
				return false;
			}
			else if (!kotlin.jvm.internal.Intrinsics.areEqual(insertBeforeKeyId, meta.insertBeforeKeyId)) {
				return false;
			} else {
				return true;
			}
		}
	}
}
