// Stand-in for the phone: starts a screen and raises the events typed on standard input.
import com.google.appinventor.components.runtime.*;
import java.io.*;
import java.util.Arrays;

public class Phone {
	public static void main (String[] args) throws Exception {
		Form screen = (Form) Class.forName(args[0]).getConstructor().newInstance();
		screen.onCreate();
		System.out.println(screen.Title);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; !screen.finished && (line = in.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+");
			Object component;
			try {
				component = words[0].equals(screen.getClass().getSimpleName()) ? screen : screen.getClass().getField(words[0]).get(screen);
			} catch (NoSuchFieldException e) {
				System.out.println("unknown component: " + words[0]);
				continue;
			}
			EventDispatcher.dispatchEvent((Component) component, words[1], Arrays.copyOfRange(words, 2, words.length));
			System.out.println(screen.Title);
		}
	}
}
