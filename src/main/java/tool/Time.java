package tool;

import java.time.LocalDateTime;

/**
 * Moment at which the object was made, written through a pattern.
 */
public class Time {

	// Attributs
	private LocalDateTime date;

	public Time() {
		this.date = LocalDateTime.now();
	}

	/**
	 * Replaces dd, mm, yy, hh (00 to 23), min, ss and mil by the zero-padded day, month, year,
	 * hour, minutes, seconds and milliseconds; every other character stays. "mil" and "min" go
	 * first, so their letters are never read as another token.
	 */
	public String format(String pattern) {
		return pattern.replace("mil", String.format("%03d", date.getNano() / 1000000))
				.replace("min", String.format("%02d", date.getMinute()))
				.replace("dd", String.format("%02d", date.getDayOfMonth()))
				.replace("mm", String.format("%02d", date.getMonthValue()))
				.replace("yy", String.format("%02d", date.getYear() % 100))
				.replace("hh", String.format("%02d", date.getHour()))
				.replace("ss", String.format("%02d", date.getSecond()));
	}
}
