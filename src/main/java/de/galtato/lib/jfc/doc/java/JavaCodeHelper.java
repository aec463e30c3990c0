package de.galtato.lib.jfc.doc.java;

import de.galtato.lib.jfc.common.StringHelper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JavaCodeHelper
{
	private static final Logger LOG = LogManager.getLogger (JavaCodeHelper.class);

	public static final String JAVA_PACKAGE = "package ";
	public static final String JAVA_IMPORT = "import ";
	public static final String JAVA_CLASS = "class ";
	public static final String JAVA_INTERFACE = "interface ";
	public static final String JAVA_ENUM = "enum ";
	public static final String JAVA_TRY = "try ";
	public static final String JAVA_CATCH = "catch ";

	public static final String JAVA_COMMENT_LINE = "//";
	public static final String JAVA_COMMENT_BLOCK_START = "/*";
	public static final String JAVA_COMMENT_BLOCK_END = "*/";

	public static final String JAVA_AUTHOR = "@Author ";
	public static final String NEW_LINE = "\n";

	private JavaCodeHelper ()
	{
		// no generation
	}

	public static final boolean isPosInComment (String code, int pos)
	{
		try
		{
			if (StringHelper.isEmptyTrim (code))
			{
				return false;
			}
			if (pos <= 0)
			{
				return false;
			}
			if (isPosInCommentLine (code, pos))
			{
				return true;
			}
			if (isPosInCommentBlock (code, pos))
			{
				return true;
			}
			return false;
		}
		catch (Exception e)
		{
			LOG.error (e);
			return false;
		}
	}

	public static final boolean isPosInCommentLine (String code, int pos)
	{
		try
		{
			if (StringHelper.isEmptyTrim (code))
			{
				return false;
			}
			if (pos <= 0)
			{
				return false;
			}

			// a line comment starts in the line before the position, also behind code
			String codeLine = code.substring (code.lastIndexOf ('\n', pos - 1) + 1, pos);
			return codeLine.contains (JAVA_COMMENT_LINE);
		}
		catch (Exception e)
		{
			LOG.error (e);
			return false;
		}
	}

	public static final boolean isPosInCommentBlock (String code, int pos)
	{
		try
		{
			if (StringHelper.isEmptyTrim (code))
			{
				return false;
			}
			if (pos <= 0)
			{
				return false;
			}

			// let's search for the comment block that could contains the position
			int commentStart = code.lastIndexOf (JAVA_COMMENT_BLOCK_START, pos);
			if (commentStart < 0)
			{
				// no more comment into the code before the position
				return false;
			}
			if (commentStart > 0 && code.charAt (commentStart - 1) == '/')
			{
				// found comment, but inside the comment ist another start of comment
				// so we have a comment into a comment
				// but this does not meen the position is inside such inner comment
				// so we stop here and return that the position is not in comment.
				return false;
			}

			int commentEndBefore = code.lastIndexOf (JAVA_COMMENT_BLOCK_END, pos);
			if (commentEndBefore >= 0 && commentStart < commentEndBefore)
			{
				// found comment start, but a comment end is inside this comment block
				// so we can't have a comment block with the position inside
				// so we stop here and return that the position is not in comment.
				return false;
			}

			int commentEnd = code.indexOf (JAVA_COMMENT_BLOCK_END, pos);
			if (commentEnd < 0)
			{
				// found comment start, but there is no comment end
				// chancing is that the rest of the code is in a comment.
				return true;
			}

			if (commentEnd + 2 > code.length ())
			{
				commentEnd = code.length ();
			}
			else
			{
				commentEnd = commentEnd + 2;
			}
			String commentText = code.substring (commentStart, commentEnd);
			commentText = commentText.trim ();
			return commentText.startsWith (JAVA_COMMENT_BLOCK_START) && commentText.endsWith (JAVA_COMMENT_BLOCK_END);
		}
		catch (Exception e)
		{
			LOG.error (e);
			return false;
		}
	}

	/**
	 * Try to find the position of javaCommand in the code
	 *
	 * @param javaCode
	 * @param javaCommand
	 * @return >= 0 = position of javaCommand -1 = javaCommand not found in javaCode
	 */
	public static final int getCodePos (String javaCode, String javaCommand)
	{
		try
		{
			if (javaCode == null || javaCode.trim ().isEmpty ())
			{
				return -1;
			}
			if (javaCommand == null || javaCommand.trim ().isEmpty ())
			{
				return -1;
			}
			int pos = 0;
			while (true)
			{
				pos = javaCode.indexOf (javaCommand, pos);
				if (pos < 0)
				{
					break;
				}
				if (isPosInComment (javaCode, pos))
				{
					pos++;
					continue;
				}
				if (isRealCommand (javaCode, javaCommand, pos))
				{
					break;
				}

				pos++;
			}
			return pos;
		}
		catch (Exception e)
		{
			LOG.error (e);
			return -1;
		}
	}

	public static final boolean isRealCommand (String javaCode, String javaCommand, int posInCode)
	{
		try
		{
			if (javaCode == null || javaCommand == null || posInCode < 0)
			{
				return false;
			}
			String line = StringHelper.getLine (javaCode, posInCode);
			if (line == null)
			{
				return false;
			}
			int posInLine = posInCode - javaCode.lastIndexOf ('\n', posInCode - 1) - 1; // the occurrence at posInCode
			if (posInLine < 0)
			{
				return false;
			}
			if (posInLine == 0)
			{
				return true;
			}
			String preCharacter = line.substring (posInLine - 1, posInLine);
			if (StringHelper.isWhitespace (preCharacter))
			{
				return true;
			}
			return false;
		}
		catch (Exception e)
		{
			LOG.error (e);
			return false;
		}
	}

}
