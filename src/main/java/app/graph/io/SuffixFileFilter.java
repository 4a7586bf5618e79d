package app.graph.io;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * FileFilter implementation accepting files by their suffix.
 */
public class SuffixFileFilter extends FileFilter {
	
	private String suffix;
	private String description;
	private boolean acceptDirectories;
	
	public SuffixFileFilter(String suffix, String description) {
		this(suffix, description, true);
	}
	
	/**
	 * @param suffix Considered suffix
	 * @param description Description used when displaying this FileFilter in a list view
	 * @param acceptDirectories If <CODE>true</CODE>, then this filter will accept 
	 *		directories.
	 */
	public SuffixFileFilter(String suffix, String description, boolean acceptDirectories) {
		this.suffix = suffix;
		this.description = description;
		this.acceptDirectories = acceptDirectories;
	}

	/**
	 * Returns if file can be accepted considering its suffix.
	 */
	public boolean accept(File file) {
		if((acceptDirectories && file.isDirectory()) || suffix.length() == 0) {
			return true;
		}
		
		String fileName = file.getName();
		int pos = fileName.lastIndexOf('.');
		if(pos > 0 && pos < (fileName.length() - 1)) {
			if(fileName.substring(pos + 1).toLowerCase().equals(suffix))
				return true;
		} 
		return false;
	}
	
	public String getSuffix() {
		return suffix;
	}
	
	public String getDescription() {
		return description;
	}
	
	public boolean equals(Object obj) {
		if(obj instanceof SuffixFileFilter && obj != null) {
			return suffix.equals(((SuffixFileFilter) obj).suffix);
		}
		return false;
	}
	
	public String toString() {
		return "SuffixFileFilter: " + suffix;
	}
}
